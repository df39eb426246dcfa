/*
 * Declares the abstract binding for the dialog_ok_cancel layout, with a single OkCancelVm variable
 * whose setter a subclass supplies. setVariable routes the vm id to setVm. The static inflate and
 * bind helpers all use the default component from DataBindingUtil.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm;

public abstract class OkCancelDialogBinding extends d1.k_2 {
    protected OkCancelVm vm;

    public abstract void setVm(OkCancelVm vm);

    public OkCancelDialogBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public OkCancelVm getVm() {
    return vm;
  }

  /**
   * Returns false for any variable id other than BR.vm, so the caller can tell the value was not
   * applied. A value that is not an OkCancelVm throws ClassCastException, while null passes the
   * cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((OkCancelVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static OkCancelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<OkCancelDialogBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the three-argument form with no parent and attachToRoot false, so the new view is
   * not attached anywhere.
   */
  @NonNull
  public static OkCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<OkCancelDialogBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static OkCancelDialogBinding bind(@NonNull View view) {
    return (OkCancelDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ok_cancel);
  }
}
