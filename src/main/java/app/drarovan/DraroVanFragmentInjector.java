package app.drarovan;

// Injects the dependencies of an DraroVanFragment.
public interface DraroVanFragmentInjector {
  /**
   * Called once per instance, guarded by the injected flag.
   */
  void injectDraroVanFragment();
}
