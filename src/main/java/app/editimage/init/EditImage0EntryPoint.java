/*
 * Image0FragmentBase casts its generated component to this interface to inject, at most once.
 */
package app.editimage.init;

public interface EditImage0EntryPoint {
    void inject();
}
