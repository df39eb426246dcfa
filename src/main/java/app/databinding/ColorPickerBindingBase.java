package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

import app.colorgrid.ColorPickerViewModel;

/**
 * Color picker base; it binds both a view model and a plain nullable color value.
 */
public abstract class ColorPickerBindingBase extends ViewDataBinding {
  public ColorPickerViewModel mColor;
  public Integer mColorValue;

  public abstract void setColor(ColorPickerViewModel color);

  public abstract void setColorValue(Integer colorValue);

  public final ColorSampleView sample;

  public ColorPickerBindingBase(Object _bindingComponent, View _root
      , ColorSampleView sample
  ) {
    // Zero local fields, so neither value is observed for changes; only the setters trigger
    // rebinds.
    super(_bindingComponent, _root, 0);
    this.sample = sample;
  }
}
