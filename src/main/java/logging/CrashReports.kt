package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends a non-fatal report to Crashlytics: [FirebaseCrashlytics.recordException]. */
fun FirebaseCrashlytics.post(report: Throwable) = recordException(report)
