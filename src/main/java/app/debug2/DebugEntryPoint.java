package app.debug2;

/** Hilt entry point injection method. */
public interface DebugEntryPoint {

  /**
   * Runs member injection once, from the first onAttach of DebugHiltFragment.
   */
  void inject();
}
