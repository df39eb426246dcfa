/*
 * Base data binding for the edit_spectrum_advanced_fragment layout, carrying a ZenviNiaVm and no
 * view references. The constructor forwards field count, root and component unchanged. Instances
 * are made by inflate or bind with the default binding component, and setVariable passes only
 * BR.vm to the abstract setVm.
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

public abstract class ZenviNiaBinding14 extends d1.k_2 {
    public static final int NO_FLAGS = 0;
    protected ZenviNiaVm spectrumVm;

    public abstract void setVm(ZenviNiaVm spectrum);

    public ZenviNiaBinding14(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public ZenviNiaVm getVm() {
    return spectrumVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding14 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBinding14>inflateInternal(inflater, R.layout.edit_spectrum_advanced_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding14 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBinding14>inflateInternal(inflater, R.layout.edit_spectrum_advanced_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaBinding14 bind(@NonNull View view) {
    // The view must have been inflated from edit_spectrum_advanced_fragment, because that layout
    // id is passed to bind and the result is cast to this type.
    return (ZenviNiaBinding14) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_advanced_fragment);
  }
}
