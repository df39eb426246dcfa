/*
 * On first attach, HiltEditCaptionRotateFragment casts its component to this and calls
 * injectCaptionRotate.
 */
package app.fragment.base;

public interface EditCaptionRotateEntryPoint {

    void injectCaptionRotate();
}
