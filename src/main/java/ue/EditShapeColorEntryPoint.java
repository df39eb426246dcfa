package ue;

/**
 * Declares one no-argument hook, injectEditShapeColorFragment, for implementers to provide.
 */
public interface EditShapeColorEntryPoint {
  void injectEditShapeColorFragment();
}
