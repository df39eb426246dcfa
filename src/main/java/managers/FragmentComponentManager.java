/*
 * Subclasses Hilt's fragment component manager so that callers can reach the fragment's component,
 * and the activity behind a context, through this class. Each method forwards to the inherited one
 * and adds no logic of its own.
 */
package managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Hilt's FragmentComponentManager under this name: {@code getComponent} is generatedComponent,
 * static {@code unwrap} and {@code c} are findActivity.
 */
public class FragmentComponentManager
        extends dagger.hilt.android.internal.managers.FragmentComponentManager {

    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }

    public Object getComponent() {
        return generatedComponent();
    }

    public static Context unwrap(Context context) {
        return findActivity(context);
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}
