/*
 * Static wrappers around newer Android platform methods and constants, gathered so callers reach
 * them from one place. Each method makes a single platform call and returns its result;
 * startForegroundService and getRecommendedTimeoutMillis also fix some of the arguments they pass.
 */
package app.di;

import android.app.Notification;
import android.graphics.Insets;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixvinix.visualizationvideomaker.EncodeService;

import javax.net.ssl.SSLSocket;

public final class PlatformApi {

    public static boolean isSupportedSocket(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    public static boolean isHardwareAccelerated(MediaCodecInfo codecInfo) {
        return codecInfo.isHardwareAccelerated();
    }

    public static void startForegroundService(EncodeService service, Notification notification) {
        // 456 goes to startForeground as the notification id, so a later update of this
        // notification has to use the same id; the third argument is the foreground service type.
        service.startForeground(456, notification, 1);
    }

    public static void unregisterStreamCallback(AudioTrack audioTrack, AudioTrack.StreamEventCallback callback) {
        audioTrack.unregisterStreamEventCallback(callback);
    }

    public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static Insets getTappableInsets(WindowInsets insets) {
        return insets.getTappableElementInsets();
    }

    public static int getRecommendedTimeoutMillis(AccessibilityManager manager, int originalTimeout) {
        // Asks for a timeout suited to content holding both icons and text; the result can be
        // longer than originalTimeout when the user's accessibility settings call for more time.
        return manager.getRecommendedTimeoutMillis(originalTimeout,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
