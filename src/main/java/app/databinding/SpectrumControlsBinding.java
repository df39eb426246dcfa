package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.ui.SliderViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the spectrum controls binding: minus, plus and reset buttons, a slider, and value and
 * label text.
 */
public abstract class SpectrumControlsBinding
extends ViewDataBinding {
    public final Button minusButton;
    public final Button plusButton;
    public final Button resetButton;
    public Integer selected;
    public SliderViewModel selectedItem;
    public final Slider slider;
    public final TextView valueText;
    public final TextView labelText;

    /**
     * Buttons are passed as minus, plus, then reset; the first text view is the value and the
     * second the label.
     */
    public SpectrumControlsBinding(Object bindingComponent, View view, Button button, Button button2, Button button3, Slider slider, TextView textView, TextView textView2) {
        // Reserves nine local observable slots for subclasses.
        super(bindingComponent, view, 9);
        this.minusButton = button;
        this.plusButton = button2;
        this.resetButton = button3;
        this.slider = slider;
        this.valueText = textView;
        this.labelText = textView2;
    }

    public abstract void setItem(SliderViewModel item);

    /**
     * Subclasses bind the selected index; it is boxed, so it may be null.
     */
    public abstract void setSelected(Integer selected);
}
