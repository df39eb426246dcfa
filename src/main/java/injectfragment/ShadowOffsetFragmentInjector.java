/*
 * Declares injectShadowOffsetFragment(), which ShadowOffsetFragmentBase calls once per fragment.
 */
package injectfragment;

public interface ShadowOffsetFragmentInjector {
    void injectShadowOffsetFragment();
}
