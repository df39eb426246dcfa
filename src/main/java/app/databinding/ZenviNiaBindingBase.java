/*
 * Abstract binding for edit_spectrum_advanced_scan_include that holds a ZenviNiaVm. setVariable
 * sends the vm id to the abstract setVm, and the static inflate and bind methods create or fetch
 * the binding for that layout. It keeps no view references.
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public abstract class ZenviNiaBindingBase extends d1.k_2 {
  protected ZenviNiaVm vm;

  public abstract void setVm(ZenviNiaVm vm);

  /**
   * The local field count comes from the subclass and is passed up in a different argument order.
   */
  public ZenviNiaBindingBase(int _localFieldCount, View _root, Object _bindingComponent
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ZenviNiaVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.vm returns true after setVm. Other ids return false, and a wrong type throws
    // ClassCastException.
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ZenviNiaBindingBase>inflateInternal(inflater, R.layout.edit_spectrum_advanced_scan_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBindingBase>inflateInternal(inflater, R.layout.edit_spectrum_advanced_scan_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Throws ClassCastException if the view's binding is not of this type.
   */
  public static ZenviNiaBindingBase bind(@NonNull View view) {
    return (ZenviNiaBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_advanced_scan_include);
  }
}
