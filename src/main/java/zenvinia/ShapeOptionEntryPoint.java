/*
 * Declares one no-argument method, injectShapeOption, for a component to implement.
 */
package zenvinia;

public interface ShapeOptionEntryPoint {
    void injectShapeOption();
}
