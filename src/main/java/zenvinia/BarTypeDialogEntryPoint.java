/*
 * Declares the inject call HiltBarTypeDialogBase makes on its generated component.
 */
package zenvinia;

public interface BarTypeDialogEntryPoint {
    void inject();
}
