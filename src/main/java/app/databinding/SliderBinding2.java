package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.google.android.material.slider.Slider;

import app.ui.SliderViewModel;

/**
 * Abstract binding for a slider with decrement and increment buttons.
 */
public abstract class SliderBinding2 extends ViewDataBinding {

  public final Button decrementButton;

  public final Button incrementButton;

  public final Slider slider;

  public SliderViewModel item;

  public Integer sliderValue;

  public SliderBinding2(Object _bindingComponent, View _root,
      Button decrementButton, Button incrementButton, Slider slider) {
    // Reserves six observable local field slots.
    super(_bindingComponent, _root, 6);
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.slider = slider;
  }

  public abstract void setItem(SliderViewModel item);

  /**
   * The value is a boxed Integer, so null is a possible value.
   */
  public abstract void setSliderValue(Integer sliderValue);
}
