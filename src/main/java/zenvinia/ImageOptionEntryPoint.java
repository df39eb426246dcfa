/*
 * Declares one no-argument method, injectImageOption, for a component to implement.
 */
package zenvinia;

public interface ImageOptionEntryPoint {
    void injectImageOption();
}
