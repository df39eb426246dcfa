/*
 * On first attach, HiltEditCaptionShadowFragment casts its component to this and calls
 * injectCaptionShadow.
 */
package app.fragment.base;

public interface EditCaptionShadowEntryPoint {

    void injectCaptionShadow();
}
