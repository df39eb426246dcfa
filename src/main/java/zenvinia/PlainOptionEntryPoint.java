/*
 * PlainOptionFragmentBase.inject() casts its component to this type and calls injectPlainOption
 * once.
 */
package zenvinia;

public interface PlainOptionEntryPoint {
    void injectPlainOption();
}
