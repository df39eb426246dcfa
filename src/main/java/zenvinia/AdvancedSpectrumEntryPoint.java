/*
 * Declares the inject call that HiltAdvancedSpectrumFragmentBase makes through its generated
 * component.
 */
package zenvinia;

public interface AdvancedSpectrumEntryPoint {
    void inject();
}
