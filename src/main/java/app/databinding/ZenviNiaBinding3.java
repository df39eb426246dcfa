/*
 * Abstract binding for the circular spectrum option layout, holding only a ZenviNiaVm: inflate and
 * bind create or attach it, and setVm, called directly or through setVariable, hands the vm to the
 * subclass.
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import databinding.ViewDataBinding;

public abstract class ZenviNiaBinding3 extends ViewDataBinding {

    public static final int NO_ID = 0;

    protected ZenviNiaVm vm;

    /**
     * The subclass passes its own count of observed fields on to the superclass unchanged.
     */
    public ZenviNiaBinding3(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public abstract void setVm(ZenviNiaVm vm);

  @Nullable
  public ZenviNiaVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the vm id is handled; any other id returns false so generic callers know it was not
    // applied.
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBinding3>inflateInternal(inflater, R.layout.edit_spectrum_circular_option_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return ViewDataBinding.<ZenviNiaBinding3>inflateInternal(inflater, R.layout.edit_spectrum_circular_option_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaBinding3 bind(@NonNull View view) {
    return (ZenviNiaBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_circular_option_fragment);
  }
}
