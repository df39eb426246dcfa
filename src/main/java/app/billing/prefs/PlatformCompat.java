/*
 * Static wrappers that expose an encoder's quality range and the current process name from
 * Application, and test whether a drawable is an AnimatedImageDrawable.
 */
package app.billing.prefs;

import android.app.Application;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.util.Range;

public final class PlatformCompat {
    public static Range getQualityRange(MediaCodecInfo.EncoderCapabilities encoderCapabilities) {
        return encoderCapabilities.getQualityRange();
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    /**
     * instanceof yields false for null, so a null drawable is reported as not animated.
     */
    public static boolean isAnimatedImageDrawable(Drawable drawable) {
        return drawable instanceof AnimatedImageDrawable;
    }
}
