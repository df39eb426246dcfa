/*
 * Interface with a single no-argument callback, onCaptionReady, and no other members.
 */
package app.simple;

public interface CaptionPositionCallbacks {

    void onCaptionReady();
}
