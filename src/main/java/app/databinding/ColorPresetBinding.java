/*
 * Abstract binding for the color-preset cell of the color grid: a single ColorPresetView driven by
 * one GradientItem variable. setVariable maps the generic BR.preset id to the abstract setPreset
 * that subclasses implement. The static helpers inflate holder_color_grid_color_preset, or bind an
 * existing view of it, with the default component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

import app.colorgrid.GradientItem;
import databinding.ViewDataBinding;

public abstract class ColorPresetBinding
extends ViewDataBinding {
    public final ColorPresetView presetView;
    protected GradientItem preset;

    public ColorPresetBinding(Object bindingComponent, View view, ColorPresetView colorPresetView) {
        // 0 observed local fields, so nothing is watched for changes here.
        super(0, view, bindingComponent);
        this.presetView = colorPresetView;
    }

    public abstract void setPreset(GradientItem preset);

  @Nullable
  public GradientItem getPreset() {
    return preset;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.preset is the only variable. A non-GradientItem value fails the cast, and null is passed
    // on to setPreset.
    if (BR.preset == variableId) {
      setPreset((GradientItem) variable);
    } else {
      // Any other id returns false, so a caller setting variables generically can tell that this
      // one was not consumed.
      return false;
    }
    return true;
  }

  @NonNull
  public static ColorPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the preset cell layout, optionally attaching it to root.
    return ViewDataBinding.<ColorPresetBinding>inflateInternal(inflater, R.layout.holder_color_grid_color_preset, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ColorPresetBinding>inflateInternal(inflater, R.layout.holder_color_grid_color_preset, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of holder_color_grid_color_preset, and the result is cast
   * to this type.
   */
  public static ColorPresetBinding bind(@NonNull View view) {
    return (ColorPresetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_color_grid_color_preset);
  }
}
