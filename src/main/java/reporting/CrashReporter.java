/*
 * Returns the shared FirebaseCrashlytics instance on every call and adds no behaviour of its own.
 */
package reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crashlytics under the name the encode worker reaches it by. */
public final class CrashReporter {
    public static FirebaseCrashlytics getInstance() {
        return FirebaseCrashlytics.getInstance();
    }
}
