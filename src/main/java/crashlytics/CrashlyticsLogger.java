/*
 * Shared logger for the FirebaseCrashlytics tag. It always emits at level 4 or above, and emits
 * lower levels only when that tag is enabled.
 */
package crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    public final boolean isLoggable(int level) {
        // Example: verbose passes 2, and 4 <= 2 fails, so Log.isLoggable decides. warn passes 5
        // and logs unconditionally.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void debug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    public final void verbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    public final void warn(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
