package app.di;

import com.google.android.gms.internal.ads.a92;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvinix.visualizationvideomaker.App;

import crashreport.TextLimits;
import crashreport.UserIdWriter;
import crashreport.UserInfo;
import encoding.Charsets;
import logging.Logger;
import reporting.MessageBus;
import tasks.TaskListener;
import tasks.TaskResult;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.zip.CRC32;

public final class AnalyticsIdListener implements TaskListener {
    public AnalyticsIdListener(App app) {
        this.app = app;
    }
    public final App app;
    @Override
    public final void onComplete(TaskResult task) {
        // A failed task and a null result both become "" and are only logged.
        String id = task.isSuccessful() ? (String) task.getResult() : null;
        if (id == null) {
            id = "";
        }
        if (id.length() == 0) {
            Logger.logger.log("getId() failed " + task.getException());
        } else {
            // Report a CRC32 hash of the id instead of the id itself.
            CRC32 crc = new CRC32();
            byte[] bytes = id.getBytes(Charsets.UTF_8);
            crc.update(bytes);
            // Pattern %08x gives eight lowercase hex digits, e.g. 6699 becomes 00001a2b.
            id = a92.f(new Object[]{crc.getValue()}, 1, "%08x", "format(...)");
            n1_2 analytics = FirebaseAnalytics.getInstance(app).a;
            analytics.f(new u1_2(analytics, id));
            UserInfo userInfo = MessageBus.getInstance().core.controller.userInfo;
            // The reported id is capped at 1024 characters.
            String userId = TextLimits.limit(id, 1024);
            AtomicMarkableReference<String> reference = userInfo.userId;
            // Compare and set under the reference's lock, so concurrent callers cannot both see a
            // stale value.
            synchronized (reference) {
                String current = userInfo.userId.getReference();
                // Null-safe comparison; an unchanged id returns before any write is scheduled.
                if (userId == null ? current == null : userId.equals(current)) {
                    return;
                }
                userInfo.userId.set(userId, true);
            }
            // Submitted outside the lock, and only when the id changed.
            userInfo.worker.submit(new UserIdWriter(userInfo));
        }
    }
}
