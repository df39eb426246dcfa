package ue;

/**
 * Declares one no-argument hook, injectEditShapeRotateFragment, for implementers to provide.
 */
public interface EditShapeRotateEntryPoint {
  void injectEditShapeRotateFragment();
}
