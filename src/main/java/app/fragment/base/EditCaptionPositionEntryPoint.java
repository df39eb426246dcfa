/*
 * On first attach, HiltEditCaptionPositionFragment casts its component to this and calls
 * injectCaptionPosition.
 */
package app.fragment.base;

public interface EditCaptionPositionEntryPoint {

    void injectCaptionPosition();
}
