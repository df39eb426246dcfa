package ue;

/**
 * Declares one no-argument hook, injectEditShapePositionFragment, for implementers to provide.
 */
public interface EditShapePositionEntryPoint {
  void injectEditShapePositionFragment();
}
