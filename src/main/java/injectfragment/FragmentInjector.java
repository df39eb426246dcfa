/*
 * Declares injectFragment(), which FragmentInjectorBase calls once per fragment.
 */
package injectfragment;

public interface FragmentInjector {
    void injectFragment();
}
