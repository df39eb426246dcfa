/*
 * LineOptionFragmentBase.inject() casts its component to this type and calls injectLineOption
 * once.
 */
package zenvinia;

public interface LineOptionEntryPoint {
    void injectLineOption();
}
