/*
 * Declares the single injection hook that the activity's generated component is cast to.
 */
package app.billing;

public interface ActivityEntryPoint {
    void inject();
}
