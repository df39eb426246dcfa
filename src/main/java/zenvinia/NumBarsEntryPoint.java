/*
 * NumBarsFragmentBase.inject() casts its component to this type and calls injectNumBars once.
 */
package zenvinia;

public interface NumBarsEntryPoint {
    void injectNumBars();
}
