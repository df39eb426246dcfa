/*
 * Lets the given activity's window show on top of the lock screen.
 */
package app.tasks;

import android.app.Activity;

public final class ActivityWindowHelper {
    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
