/*
 * Static one-line wrappers that forward straight to framework methods and return or apply whatever
 * those calls produce. They hold no state.
 */
package app.di;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.ixvinix.visualizationvideomaker.App;

import android.content.BroadcastReceiver;

/**
 * Thin wrappers around framework calls.
 */
public final class CompatHelper {

    public static Notification.Builder setTimeoutAfter(Notification.Builder builder, long millis) {
        return builder.setTimeoutAfter(millis);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        // Looks the channel up by a fixed ID; NotificationManager returns null when no channel
        // with that ID exists.
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The null permission lets any sender deliver broadcasts, and the null handler runs
        // onReceive on the main thread.
        context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Only sets the option; it takes effect on a later decode that uses these options.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void startForegroundService(App app, Intent intent) {
        // The started service is expected to call startForeground shortly after it starts.
        app.startForegroundService(intent);
    }

    public static boolean isInstantApp(PackageManager pm) {
        return pm.isInstantApp();
    }
}
