package ue;

/**
 * Declares one no-argument hook, injectEditShapeStyleFragment, for implementers to provide.
 */
public interface EditShapeStyleEntryPoint {
  void injectEditShapeStyleFragment();
}
