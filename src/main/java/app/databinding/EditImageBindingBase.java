/*
 * Abstract binding for edit_image_position_fragment. It holds an EditImageVm and the included
 * TouchPadBinding. setVariable sends the vm id to the abstract setVm, and the static inflate and
 * bind methods create or fetch the binding for that layout through the default component.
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

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

public abstract class EditImageBindingBase extends d1.k_2 {
  protected EditImageVm vm;

  /**
   * Final include, so the subclass can forward item, invalidation and lifecycle calls to it for
   * the binding's whole life.
   */
  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(EditImageVm vm);

  public static final int bindingVersion = 0;

  public EditImageBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    super(1, _root, _bindingComponent);
    this.touchPadInclude = touchPadInclude;
  }

  @Nullable
  public EditImageVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports false for any id but BR.vm; a null vm is passed on, and a wrong type throws
    // ClassCastException.
    if (BR.vm == variableId) {
      setVm((EditImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditImageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditImageBindingBase>inflateInternal(inflater, R.layout.edit_image_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditImageBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditImageBindingBase>inflateInternal(inflater, R.layout.edit_image_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws ClassCastException when the view's binding is of another type.
   */
  public static EditImageBindingBase bind(@NonNull View view) {
    return (EditImageBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_position_fragment);
  }
}
