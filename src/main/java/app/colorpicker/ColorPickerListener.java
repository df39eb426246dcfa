/*
 * Callback contract: one method takes an int color, the other takes nothing.
 */
package app.colorpicker;

public interface ColorPickerListener {
    void onColorChanged(int color);
    void onDismiss();
}
