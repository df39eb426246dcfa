/*
 * On first attach, HiltEditCaptionAdvancedFragment casts its component to this and calls
 * injectCaptionAdvanced.
 */
package app.fragment.base;

public interface EditCaptionAdvancedEntryPoint {

    void injectCaptionAdvanced();
}
