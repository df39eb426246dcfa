/*
 * Declares injectShadowPresetFragment(), which ShadowPresetFragmentBase calls once per fragment.
 */
package injectfragment;

public interface ShadowPresetFragmentInjector {
    void injectShadowPresetFragment();
}
