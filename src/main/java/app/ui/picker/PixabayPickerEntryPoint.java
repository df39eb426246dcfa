/*
 * Declares the member-injection hook for the picker fragment's component.
 */
package app.ui.picker;

public interface PixabayPickerEntryPoint {
    void injectPicker();
}
