package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.colorgrid.ColorPickerViewModel;

import com.google.android.material.navigationrail.NavigationRailView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * Abstract binding for the color panel: the picker, the rail, the list and two included bindings.
 */
public abstract class ColorPanelBinding extends ViewDataBinding {

  public final ColorPickerView colorPicker;

  public final ColorSampleBinding2 contentBinding;

  public final NavigationRailView railView;

  public final RecyclerView recyclerView;

  public final AbstractRecyclerListBinding toolbarBinding;

  public ColorPickerViewModel item;

  public Integer selectedColor;

  public ColorPanelBinding(Object _bindingComponent, View _root,
      ColorPickerView colorPicker, AbstractRecyclerListBinding toolbarBinding,
      ColorSampleBinding2 contentBinding, NavigationRailView railView, RecyclerView recyclerView) {
    // Reserves three observable local field slots.
    super(_bindingComponent, _root, 3);
    this.colorPicker = colorPicker;
    this.toolbarBinding = toolbarBinding;
    this.contentBinding = contentBinding;
    this.railView = railView;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(ColorPickerViewModel item);

  /**
   * The color is a boxed Integer, so null is a possible value.
   */
  public abstract void setSelectedColor(Integer selectedColor);
}
