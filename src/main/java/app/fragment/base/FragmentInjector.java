package app.fragment.base;

/** Implemented by the generated component to inject the fragment. */
public interface FragmentInjector {
    /**
     * Injects members into the fragment that owns the component.
     */
    void inject();
}
