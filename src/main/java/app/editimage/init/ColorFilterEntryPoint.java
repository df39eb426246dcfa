/*
 * ColorFilterFragmentBase casts its generated component to this interface and injects through it,
 * at most once.
 */
package app.editimage.init;

public interface ColorFilterEntryPoint {
    void injectColorFilter();
}
