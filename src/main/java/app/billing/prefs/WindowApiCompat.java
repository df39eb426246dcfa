/*
 * Static pass-throughs to newer platform APIs. They return the navigation-bars inset type mask, an
 * inset animation's upper bound, the press-and-hold accessibility action, a storage volume's root
 * directory and an exit record's trace stream.
 */
package app.billing.prefs;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.storage.StorageVolume;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class WindowApiCompat {
    public static int navigationBarsType() {
        return WindowInsets.Type.navigationBars();
    }

    public static Insets getUpperBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getUpperBound();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    /**
     * The platform returns null when the volume is not mounted, so callers must handle a null
     * directory.
     */
    public static File getDirectory(StorageVolume storageVolume) {
        return storageVolume.getDirectory();
    }

    /**
     * Any IOException from opening the trace reaches the caller, and the caller owns and must
     * close the returned stream.
     */
    public static InputStream getTraceInputStream(ApplicationExitInfo applicationExitInfo) throws IOException {
        return applicationExitInfo.getTraceInputStream();
    }
}
