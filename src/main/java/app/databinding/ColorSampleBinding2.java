/*
 * Abstract binding for the hex color include of the color picker: one ColorSampleView driven by a
 * ColorPickerViewModel. The variable is exposed under the id BR.vm and stored in the colorVm
 * field, which subclasses fill in through setVm. Static helpers inflate or bind
 * color_picker_hex_include with the default component.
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

import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

import app.colorgrid.ColorPickerViewModel;
import databinding.ViewDataBinding;

public abstract class ColorSampleBinding2
extends ViewDataBinding {
    public final ColorSampleView colorSample;
    protected ColorPickerViewModel colorVm;

    public ColorSampleBinding2(Object bindingComponent, View view, ColorSampleView colorSampleView) {
        // Passes 2 as the observed local field count, giving subclasses slots 0 and 1.
        super(2, view, bindingComponent);
        this.colorSample = colorSampleView;
    }

    /**
     * The setter is named for the vm variable, while the value lives in colorVm, which getVm also
     * returns.
     */
    public abstract void setVm(ColorPickerViewModel colorVm);

  @Nullable
  public ColorPickerViewModel getVm() {
    return colorVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches BR.vm. The cast fails for any type other than ColorPickerViewModel, and null reaches
    // setVm as is.
    if (BR.vm == variableId) {
      setVm((ColorPickerViewModel) variable);
    } else {
      // False means the id belongs to no variable in this layout.
      return false;
    }
    return true;
  }

  @NonNull
  public static ColorSampleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates color_picker_hex_include under the given parent when attachToRoot is true.
    return ViewDataBinding.<ColorSampleBinding2>inflateInternal(inflater, R.layout.color_picker_hex_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorSampleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ColorSampleBinding2>inflateInternal(inflater, R.layout.color_picker_hex_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires a view from color_picker_hex_include, and casts the returned binding to this type.
   */
  public static ColorSampleBinding2 bind(@NonNull View view) {
    return (ColorSampleBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_picker_hex_include);
  }
}
