/*
 * Ties the holder_color_history_color layout to two variables: a ColorPickerViewModel and a
 * nullable Integer color value. setVariable sends each variable id to its abstract setter, and the
 * static inflate and bind methods build or fetch the binding for that layout. The single sample
 * view is set once in the constructor.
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

import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

import app.colorgrid.ColorPickerViewModel;

public abstract class ColorPickerBindingBase extends d1.k_2 {
  protected ColorPickerViewModel mColor;
  /**
   * Boxed so that "no value" can be held as null; the getter returns whatever the subclass setter
   * stored.
   */
  protected Integer mColorValue;

  public abstract void setColor(ColorPickerViewModel color);

  public abstract void setColorValue(Integer colorValue);

  public final ColorSampleView sample;

  public ColorPickerBindingBase(Object _bindingComponent, View _root
      , ColorSampleView sample
  ) {
    super(0, _root, _bindingComponent);
    this.sample = sample;
  }

  @Nullable
  public ColorPickerViewModel getColor() {
    return mColor;
  }

  @Nullable
  public Integer getColorValue() {
    return mColorValue;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false without side effects for any id other than BR.color or BR.colorValue. A value
    // of the wrong type for a matched id throws ClassCastException, while null passes through to
    // the setter.
    if (BR.color == variableId) {
      setColor((ColorPickerViewModel) variable);
    } else if (BR.colorValue == variableId) {
      setColorValue((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ColorPickerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ColorPickerBindingBase>inflateInternal(inflater, R.layout.holder_color_history_color, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorPickerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ColorPickerBindingBase>inflateInternal(inflater, R.layout.holder_color_history_color, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casting fails with ClassCastException if the view's binding belongs to another layout.
   */
  public static ColorPickerBindingBase bind(@NonNull View view) {
    return (ColorPickerBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_color_history_color);
  }
}
