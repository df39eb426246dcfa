/*
 * On first attach, HiltEditCaptionColorFragment casts its component to this and calls
 * injectCaptionColor.
 */
package app.fragment.base;

public interface EditCaptionColorEntryPoint {

    void injectCaptionColor();
}
