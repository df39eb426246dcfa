/*
 * Declares the inject call HiltUndoPresetDialogBase makes on its generated component.
 */
package zenvinia;

public interface UndoPresetDialogEntryPoint {
    void inject();
}
