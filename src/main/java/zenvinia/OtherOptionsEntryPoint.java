/*
 * OtherOptionsFragmentBase.inject() casts its component to this type and calls injectOtherOptions
 * once.
 */
package zenvinia;

public interface OtherOptionsEntryPoint {
    void injectOtherOptions();
}
