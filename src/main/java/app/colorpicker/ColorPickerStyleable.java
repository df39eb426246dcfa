/*
 * Holds three public int arrays of three, four and ten fixed values; 2130968957 appears in the
 * first two and 2130968959 in the first and third.
 */
package app.colorpicker;

public final class ColorPickerStyleable {
    public static final int[] COLOR_PICKER_ATTRS = new int[]{
            2130968957,
            2130968959,
            2130968966
    };
    public static final int[] COLOR_PANEL_ATTRS = new int[]{
            2130968955,
            2130968956,
            2130968957,
            2130968967
    };
    public static final int[] COLOR_PALETTE_ATTRS = new int[]{
            2130968953,
            2130968954,
            2130968958,
            2130968959,
            2130968960,
            2130968961,
            2130968962,
            2130968963,
            2130968964,
            2130968965
    };
}
