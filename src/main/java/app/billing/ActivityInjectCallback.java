/*
 * Runs the activity's field injection once, when the activity first has a context, by casting its
 * generated component to the injection hook and calling it.
 */
package app.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class ActivityInjectCallback implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityInjectCallback(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        // The flag stops a repeated context-available callback from injecting a second time.
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) hiltActivityBase.generatedComponent();
            entryPoint.inject();
        }
    }
}
