/*
 * PositionFragmentBase calls injectPosition on its component through this interface, at most once.
 */
package app.editimage.init;

public interface PositionEntryPoint {
    void injectPosition();
}
