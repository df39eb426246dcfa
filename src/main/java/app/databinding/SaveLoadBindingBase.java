/*
 * Abstract binding for save_load_restore_dialog that holds a SaveLoadVm. setVariable sends the vm
 * id to the abstract setVm, and the static inflate and bind methods create or fetch the binding
 * for that layout. It keeps no view references of its own.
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

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

public abstract class SaveLoadBindingBase extends d1.k_2 {
  protected SaveLoadVm vm;

  public abstract void setVm(SaveLoadVm vm);

  public static final int bindingVersion = 0;

  /**
   * The subclass supplies the local field count and passes it up in a different argument order.
   */
  public SaveLoadBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SaveLoadVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm returns true. Other ids return false untouched, and a non-SaveLoadVm value throws
    // ClassCastException.
    if (BR.vm == variableId) {
      setVm((SaveLoadVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SaveLoadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SaveLoadBindingBase>inflateInternal(inflater, R.layout.save_load_restore_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaveLoadBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null root and no attaching.
    return ViewDataBinding.<SaveLoadBindingBase>inflateInternal(inflater, R.layout.save_load_restore_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws ClassCastException when the view's binding is of another type.
   */
  public static SaveLoadBindingBase bind(@NonNull View view) {
    return (SaveLoadBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.save_load_restore_dialog);
  }
}
