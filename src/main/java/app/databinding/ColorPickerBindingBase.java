package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

import app.colorgrid.ColorPickerViewModel;

/**
 * Color picker base; it binds both a view model and a plain nullable color value.
 */
public abstract class ColorPickerBindingBase extends d1.k_2 {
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
    super(0, _root, _bindingComponent);
    this.sample = sample;
  }
}
