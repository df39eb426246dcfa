/*
 * Scan-completion callback for MediaScannerConnection that only writes the scanned path and the
 * resulting URI to Timber's verbose log.
 */
package app.billing.prefs;

import timber.log.Timber;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        Timber.v("Media scan complete path=" + path + " uri=" + uri + "}");
    }
}
