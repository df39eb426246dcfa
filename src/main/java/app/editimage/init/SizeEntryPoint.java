/*
 * SizeFragmentBase injects through this interface, at most once per instance, on attach.
 */
package app.editimage.init;

public interface SizeEntryPoint {
    void injectSize();
}
