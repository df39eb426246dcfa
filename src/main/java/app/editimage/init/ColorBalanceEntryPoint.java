/*
 * Injection hook that ColorBalanceFragmentBase invokes on its component, at most once, on attach.
 */
package app.editimage.init;

public interface ColorBalanceEntryPoint {
    void injectColorBalance();
}
