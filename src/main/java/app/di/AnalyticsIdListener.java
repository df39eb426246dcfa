/*
 * Listens for a string ID task and, once it finishes, reports a CRC32 hash of the ID to Firebase
 * Analytics and Crashlytics as the user ID. A failed task, a null result or an empty string only
 * logs the task's exception.
 */
package app.di;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvinix.visualizationvideomaker.App;

import logging.Logger;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public final class AnalyticsIdListener implements OnCompleteListener<String> {
    public AnalyticsIdListener(App app) {
        this.app = app;
    }
    /**
     * Used as the context for FirebaseAnalytics.getInstance.
     */
    public final App app;
    @Override
    public final void onComplete(Task<String> task) {
        String id = task.isSuccessful() ? (String) task.getResult() : null;
        if (id == null) {
            id = "";
        }
        if (id.length() == 0) {
            Logger.logger.log("getId() failed " + task.getException());
        } else {
            // Report a CRC32 hash of the id instead of the id itself.
            CRC32 crc = new CRC32();
            byte[] bytes = id.getBytes(StandardCharsets.UTF_8);
            crc.update(bytes);
            // Always eight lowercase hex digits, zero-padded; for example a CRC value of 0x1a2b
            // becomes "00001a2b".
            id = String.format("%08x", crc.getValue());
            FirebaseAnalytics.getInstance(app).setUserId(id);
            FirebaseCrashlytics.getInstance().setUserId(id);
        }
    }
}
