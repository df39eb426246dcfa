/*
 * Returns the current process name straight from the platform Process class.
 */
package crashlytics;

public final class ProcessNameUtils {
    public static String getProcessName() {
        return android.os.Process.myProcessName();
    }
}
