/*
 * Declares one no-argument inject call for a generated component to implement.
 */
package zenvinia;

public interface FragmentEntryPoint {
    void inject();

}
