/*
 * Abstract binding for the slider_compact layout: a Material Slider flanked by decrement and
 * increment buttons. Its variables are a SliderViewModel item and an Integer sliderValue.
 * setVariable routes BR.item and BR.sliderValue to the abstract setters and returns false for
 * other ids. The static inflate and bind methods create or attach the binding for that layout.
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

import com.google.android.material.slider.Slider;

import app.ui.SliderViewModel;

public abstract class SliderBinding2 extends d1.k_2 {

  public final Button decrementButton;

  public final Button incrementButton;

  public final Slider slider;

  protected SliderViewModel item;

  /** The item under the name that the Impl reads; setItem sets both. */
  protected SliderViewModel sliderItem;

  protected Integer sliderValue;

  public SliderBinding2(Object _bindingComponent, View _root,
      Button decrementButton, Button incrementButton, Slider slider) {
    super(6, _root, _bindingComponent);
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.slider = slider;
  }

  public abstract void setItem(SliderViewModel item);

  public abstract void setSliderValue(Integer sliderValue);

  @Nullable
  public SliderViewModel getItem() {
    return item;
  }

  @Nullable
  public Integer getSliderValue() {
    return sliderValue;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.item is tested before BR.sliderValue. A non-null value of the wrong type for either id
    // fails its cast, and null is passed on unchanged.
    if (BR.item == variableId) {
      setItem((SliderViewModel) variable);
    } else if (BR.sliderValue == variableId) {
      setSliderValue((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SliderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SliderBinding2>inflateInternal(inflater, R.layout.slider_compact, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SliderBinding2>inflateInternal(inflater, R.layout.slider_compact, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from slider_compact.
   */
  public static SliderBinding2 bind(@NonNull View view) {
    return (SliderBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.slider_compact);
  }
}
