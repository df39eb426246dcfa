/*
 * Binds the simple_edit_spectrum_num_bars_fragment layout to a SimpleZenviNiaNumBarsVm. An
 * instance comes from inflate or bind. The vm is then supplied through setVm or by BR.vm through
 * setVariable, and getVm returns it from mVm. No view fields are declared, so views are reached
 * only through the root.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm;

public abstract class SimpleZenviNiaNumBarsBinding extends d1.k_2 {
    public static final int ZERO;
    protected SimpleZenviNiaNumBarsVm mVm;

    static {
        ZERO = 0;
    }

    /**
     * The local field count is forwarded unchanged to the superclass together with the root and
     * the binding component.
     */
    public SimpleZenviNiaNumBarsBinding(int localFieldCount, View _root, Object _bindingComponent) {
        super(localFieldCount, _root, _bindingComponent);
    }
    public abstract void setVm(SimpleZenviNiaNumBarsVm vm);

  @Nullable
  public SimpleZenviNiaNumBarsVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is taken. Other ids are refused with false, and an object of another type fails
    // at the cast.
    if (BR.vm == variableId) {
      setVm((SimpleZenviNiaNumBarsVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleZenviNiaNumBarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleZenviNiaNumBarsBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_num_bars_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleZenviNiaNumBarsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root.
    return ViewDataBinding.<SimpleZenviNiaNumBarsBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_num_bars_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleZenviNiaNumBarsBinding bind(@NonNull View view) {
    return (SimpleZenviNiaNumBarsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_spectrum_num_bars_fragment);
  }
}
