/*
 * Abstract binding for the shape style editor: an apply button and a MaterialButtonToggleGroup
 * that selects the shape, driven by one EditShapeVm. Subclasses implement setVm, and setVariable
 * maps BR.vm onto it. The static helpers inflate or bind edit_shape_style_fragment with the
 * default component.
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
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import databinding.ViewDataBinding;

public abstract class EditShapeBinding8
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final Button applyButton;
    public final MaterialButtonToggleGroup shapeToggle;
    protected EditShapeVm vm;

    /**
     * The button and the toggle group have different types, so a wrong argument order fails to
     * compile.
     */
    public EditShapeBinding8(Object bindingComponent, View view, Button button, MaterialButtonToggleGroup materialButtonToggleGroup) {
        // 5 observed local fields, so subclasses can register observables in slots 0 to 4.
        super(5, view, bindingComponent);
        this.applyButton = button;
        this.shapeToggle = materialButtonToggleGroup;
    }

    public abstract void setVm(EditShapeVm vm);

  @Nullable
  public EditShapeVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is taken. A value of another type fails the cast, while null is handed to setVm.
    if (BR.vm == variableId) {
      setVm((EditShapeVm) variable);
    } else {
      // False tells a generic caller that this layout does not declare the variable.
      return false;
    }
    return true;
  }

  @NonNull
  public static EditShapeBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the shape style layout, optionally attaching it to the given parent.
    return ViewDataBinding.<EditShapeBinding8>inflateInternal(inflater, R.layout.edit_shape_style_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditShapeBinding8 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditShapeBinding8>inflateInternal(inflater, R.layout.edit_shape_style_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from edit_shape_style_fragment for the returned binding to be this type.
   */
  public static EditShapeBinding8 bind(@NonNull View view) {
    return (EditShapeBinding8) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_shape_style_fragment);
  }
}
