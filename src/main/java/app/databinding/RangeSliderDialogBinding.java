package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import app.ui.RangeSliderViewModel;

/**
 * Base class for the range slider dialog, with vm and sliderValue as its two variables.
 */
public abstract class RangeSliderDialogBinding extends ViewDataBinding {

    // variables
    public RangeSliderViewModel vm;
    public Integer sliderValue;
    // views
    public final Button resetButton;
    public final RangeSlider rangeSlider;
    public final TextView minLabel;
    public final TextView maxLabel;

    public RangeSliderDialogBinding(Object _bindingComponent, View _root, Button resetButton,
        RangeSlider rangeSlider, TextView minLabel, TextView maxLabel) {
        // Ten local field slots are kept for observed values.
        super(_bindingComponent, _root, 10);
        this.resetButton = resetButton;
        this.rangeSlider = rangeSlider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

    public abstract void setVm(RangeSliderViewModel vm);

    public abstract void setSliderValue(Integer sliderValue);
}
