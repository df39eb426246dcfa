/*
 * Declares one no-argument hook, injectEditShape0Fragment, for implementers to provide.
 */
package ue;

public interface EditShape0EntryPoint {
  void injectEditShape0Fragment();
}
