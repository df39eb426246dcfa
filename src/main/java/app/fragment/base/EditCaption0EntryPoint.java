/*
 * On first attach, HiltEditCaption0Fragment casts its component to this and calls injectCaption.
 */
package app.fragment.base;

public interface EditCaption0EntryPoint {

    void injectCaption();
}
