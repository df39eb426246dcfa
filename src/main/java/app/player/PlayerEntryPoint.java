package app.player;

/** Hilt entry point injection method. */
public interface PlayerEntryPoint {

  /**
   * Runs member injection once, from the first onAttach of PlayerHiltFragment.
   */
  void inject();
}
