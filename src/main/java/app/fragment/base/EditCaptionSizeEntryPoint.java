/*
 * On first attach, HiltEditCaptionSizeFragment casts its component to this and calls
 * injectCaptionSize.
 */
package app.fragment.base;

public interface EditCaptionSizeEntryPoint {

    void injectCaptionSize();
}
