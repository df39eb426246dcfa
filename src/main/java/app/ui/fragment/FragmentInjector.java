/*
 * Single-method contract that InjectableFragment casts its generated component to, so that it can
 * call inject.
 */
package app.ui.fragment;

public interface FragmentInjector {
    void inject();
}
