/*
 * Injection hook that RotateFragmentBase calls on its generated component, at most once.
 */
package app.editimage.init;

public interface RotateEntryPoint {
    void injectRotate();
}
