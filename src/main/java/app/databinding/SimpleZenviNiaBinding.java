package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the spectrum settings binding: an action button, a scroll view, two color sliders and a
 * type toggle. It reserves 5 observable slots.
 */
public abstract class SimpleZenviNiaBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SimpleZenviNiaVm mVm;
    public final Button actionButton;
    public final ScrollView scrollView;
    public final BaseSliderBinding firstColorSlider;
    public final BaseSliderBinding secondColorSlider;
    public final MaterialButtonToggleGroup toggleSpectrumType;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleZenviNiaBinding(Object bindingComponent, View root, Button actionButton, ScrollView scrollView,
                                     BaseSliderBinding firstColorSlider, BaseSliderBinding secondColorSlider,
                                     MaterialButtonToggleGroup toggleSpectrumType) {
        super(bindingComponent, root, 5);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.firstColorSlider = firstColorSlider;
        this.secondColorSlider = secondColorSlider;
        this.toggleSpectrumType = toggleSpectrumType;
    }

    public abstract void setVm(SimpleZenviNiaVm vm);

}
