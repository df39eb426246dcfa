/*
 * Abstract binding for the color_picker_include layout. It holds a ColorPickerView, a navigation
 * rail, a color history RecyclerView and two nested bindings. Its two variables are a
 * ColorPickerViewModel item and an Integer selectedColor. setVariable sends BR.item and
 * BR.selectedColor to the abstract setters a subclass implements and returns false for other ids.
 * The static inflate and bind methods create or attach the binding for that layout only.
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

import androidx.recyclerview.widget.RecyclerView;

import app.colorgrid.ColorPickerViewModel;

import com.google.android.material.navigationrail.NavigationRailView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public abstract class ColorPanelBinding extends d1.k_2 {

  public final ColorPickerView colorPicker;

  public final ColorSampleBinding2 contentBinding;

  public final NavigationRailView navigationRail;

  public final RecyclerView rvColorHistory;

  public final AbstractRecyclerListBinding toolbarBinding;

  protected ColorPickerViewModel item;

  /**
   * Boxed and nullable. CaptionSettingsBinding passes its int switch-dependent value here, 0 or 4,
   * through setSelectedColor.
   */
  protected Integer selectedColor;

  /** The item and the history list under the names that the Impl uses; setItem sets both items. */
  protected ColorPickerViewModel colorItem;

  /**
   * Not final. The constructor points it at the same RecyclerView as rvColorHistory, so both names
   * refer to one view unless this one is reassigned.
   */
  public RecyclerView recyclerView;

  public ColorPanelBinding(Object _bindingComponent, View _root,
      ColorPickerView colorPicker, AbstractRecyclerListBinding toolbarBinding,
      ColorSampleBinding2 contentBinding, NavigationRailView navigationRail, RecyclerView rvColorHistory) {
    super(3, _root, _bindingComponent);
    this.colorPicker = colorPicker;
    this.toolbarBinding = toolbarBinding;
    this.contentBinding = contentBinding;
    this.navigationRail = navigationRail;
    this.rvColorHistory = rvColorHistory;
    this.recyclerView = rvColorHistory;
  }

  public abstract void setItem(ColorPickerViewModel item);

  public abstract void setSelectedColor(Integer selectedColor);

  @Nullable
  public ColorPickerViewModel getItem() {
    return item;
  }

  @Nullable
  public Integer getSelectedColor() {
    return selectedColor;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.item is checked before BR.selectedColor. A non-null value of the wrong type for either id
    // fails its cast.
    if (BR.item == variableId) {
      setItem((ColorPickerViewModel) variable);
    } else if (BR.selectedColor == variableId) {
      setSelectedColor((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ColorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ColorPanelBinding>inflateInternal(inflater, R.layout.color_picker_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ColorPanelBinding>inflateInternal(inflater, R.layout.color_picker_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ColorPanelBinding bind(@NonNull View view) {
    return (ColorPanelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_picker_include);
  }
}
