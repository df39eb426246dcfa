package ue;

/**
 * Declares one no-argument hook, injectEditShapeSizeFragment, for implementers to provide.
 */
public interface EditShapeSizeEntryPoint {
  void injectEditShapeSizeFragment();
}
