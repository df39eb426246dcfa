/*
 * Declares the member-injection hook for the download fragment's component.
 */
package app.ui.picker;

public interface PixabayDownloadEntryPoint {
    void injectDownload();
}
