package app.drarovan;

// Injects the dependencies of an EncodeCodecFragment.
public interface EncodeCodecFragmentInjector {
  /**
   * Called once per instance, guarded by the injected flag.
   */
  void injectEncodeCodecFragment();
}
