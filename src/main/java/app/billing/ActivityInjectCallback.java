package app.billing;

import com.ixvinix.visualizationvideomaker.ui.MainActivity;

/**
 * Lifecycle callback registered by the activity constructor; injects the activity the first time
 * it fires.
 */
public final class ActivityInjectCallback implements e.b_2 {
    public final HiltActivityBase activity;

    public ActivityInjectCallback(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override
    public final void a() {
        HiltActivityBase hiltActivityBase = this.activity;
        // The flag makes repeat callbacks harmless, so injection runs at most once per instance.
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) hiltActivityBase.a();
            MainActivity mainActivity = (MainActivity) hiltActivityBase;
            entryPoint.inject();
        }
    }
}
