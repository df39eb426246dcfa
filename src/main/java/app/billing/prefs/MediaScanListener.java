package app.billing.prefs;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Only logs scan completion; nothing waits on it. The trailing "}" in the message has no matching
 * opening brace.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        zi.a_2.a.g("Media scan complete path=" + path + " uri=" + uri + "}");
    }
}
