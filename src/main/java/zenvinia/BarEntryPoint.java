/*
 * Declares a single no-argument inject call for a component to provide.
 */
package zenvinia;

public interface BarEntryPoint {
    void inject();
}
