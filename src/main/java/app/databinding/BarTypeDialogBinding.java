/*
 * Declares the binding for the edit_spectrum_bar_type_dialog layout, which holds one BarTypeDialog
 * variable named vm and no view fields. Callers get an instance from either inflate overload or
 * from bind on an already inflated view, then set the variable with setVm or through setVariable;
 * a concrete subclass supplies setVm.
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.BarTypeDialog;

public abstract class BarTypeDialogBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    protected BarTypeDialog vm;

    public BarTypeDialogBinding(final int n, final View view, final Object obj) {
        super(n, view, obj);
    }

    public abstract void setVm(final BarTypeDialog vm);

  @Nullable
  public BarTypeDialog getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the id BR.vm is accepted, and the value is cast to BarTypeDialog: a value of another
    // type throws ClassCastException, while null passes the cast and is handed to setVm.
    if (BR.vm == variableId) {
      setVm((BarTypeDialog) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static BarTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BarTypeDialogBinding>inflateInternal(inflater, R.layout.edit_spectrum_bar_type_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static BarTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BarTypeDialogBinding>inflateInternal(inflater, R.layout.edit_spectrum_bar_type_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static BarTypeDialogBinding bind(@NonNull View view) {
    return (BarTypeDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_bar_type_dialog);
  }
}
