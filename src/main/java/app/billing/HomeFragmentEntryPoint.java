/*
 * Declares the member-injection hook for the home fragment's component.
 */
package app.billing;

public interface HomeFragmentEntryPoint {
    void injectHome();
}
