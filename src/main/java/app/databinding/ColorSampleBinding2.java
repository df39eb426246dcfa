package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

import app.colorgrid.ColorPickerViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a color sample binding driven by a ColorPickerViewModel.
 */
public abstract class ColorSampleBinding2
extends ViewDataBinding {
    public final ColorSampleView colorSample;
    public ColorPickerViewModel colorVm;

    public ColorSampleBinding2(Object bindingComponent, View view, ColorSampleView colorSampleView) {
        // Reserves two local observable slots for subclasses.
        super(bindingComponent, view, 2);
        this.colorSample = colorSampleView;
    }

    public abstract void setVm(ColorPickerViewModel colorVm);
}
