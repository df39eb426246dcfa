package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

import app.colorgrid.GradientItem;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one color preset item binding; no local fields are observed.
 */
public abstract class ColorPresetBinding
extends ViewDataBinding {
    public final ColorPresetView presetView;
    public GradientItem preset;

    public ColorPresetBinding(Object bindingComponent, View view, ColorPresetView colorPresetView) {
        super(bindingComponent, view, 0);
        this.presetView = colorPresetView;
    }

    /**
     * Subclasses bind the given gradient item to presetView.
     */
    public abstract void setPreset(GradientItem preset);
}
