/*
 * Base data binding for the edit_spectrum_position_fragment layout, which holds a nested
 * TouchPadBinding and a ZenviNiaVm. The nested binding is kept as spectrumRenderer. Instances are
 * created by inflate or bind with the default binding component, and setVariable forwards only
 * BR.vm to setVm.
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

public abstract class ZenviNiaPanelBinding2 extends d1.k_2 {
    public static final int NO_FLAGS = 0;
    protected ZenviNiaVm spectrumVm;
    /**
     * A binding rather than a view, so callers reach the nested layout's views through this
     * object.
     */
    public final TouchPadBinding spectrumRenderer;

    public ZenviNiaPanelBinding2(Object bindingComponent, View root, TouchPadBinding relativeTouchPadBinding) {
        super(bindingComponent, root, 1);
        this.spectrumRenderer = relativeTouchPadBinding;
    }

    public abstract void setVm(ZenviNiaVm spectrum);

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
  public static ZenviNiaPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaPanelBinding2>inflateInternal(inflater, R.layout.edit_spectrum_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaPanelBinding2>inflateInternal(inflater, R.layout.edit_spectrum_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaPanelBinding2 bind(@NonNull View view) {
    return (ZenviNiaPanelBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_position_fragment);
  }
}
