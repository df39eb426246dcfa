/*
 * Declares the abstract binding for the slider_range layout. It holds the reset button, the range
 * slider and the min and max labels, plus two variables: a RangeSliderViewModel and an Integer
 * slider value. Subclasses implement both setters; setVariable dispatches to them by BR id. The
 * static helpers inflate or bind with the default component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import app.ui.RangeSliderViewModel;

public abstract class RangeSliderDialogBinding extends d1.k_2 {

    // variables
    protected RangeSliderViewModel vm;
    /**
     * A boxed, nullable value, so the binding can hold no slider value at all.
     */
    protected Integer sliderValue;
    // views
    public final Button resetButton;
    public final RangeSlider rangeSlider;
    public final TextView minLabel;
    public final TextView maxLabel;

    public RangeSliderDialogBinding(Object _bindingComponent, View _root, Button resetButton,
        RangeSlider rangeSlider, TextView minLabel, TextView maxLabel) {
        super(10, _root, _bindingComponent);
        this.resetButton = resetButton;
        this.rangeSlider = rangeSlider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

    public abstract void setVm(RangeSliderViewModel vm);

    public abstract void setSliderValue(Integer sliderValue);

  @Nullable
  public RangeSliderViewModel getVm() {
    return vm;
  }

  @Nullable
  public Integer getSliderValue() {
    return sliderValue;
  }

  /**
   * Checks BR.vm first, then BR.sliderValue; any other id returns false. Each cast throws
   * ClassCastException for an object of the wrong type, while null passes through to the setter.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((RangeSliderViewModel) variable);
    } else if (BR.sliderValue == variableId) {
      setSliderValue((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static RangeSliderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RangeSliderDialogBinding>inflateInternal(inflater, R.layout.slider_range, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static RangeSliderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<RangeSliderDialogBinding>inflateInternal(inflater, R.layout.slider_range, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for an already inflated view, matched against the slider_range layout id with
   * the default component.
   */
  public static RangeSliderDialogBinding bind(@NonNull View view) {
    return (RangeSliderDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.slider_range);
  }
}
