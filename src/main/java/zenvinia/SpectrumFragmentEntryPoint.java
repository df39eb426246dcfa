/*
 * Declares the inject call HiltTransparencyFragmentBase makes on its generated component.
 */
package zenvinia;

public interface SpectrumFragmentEntryPoint {
    void inject();
}
