/*
 * Abstract binding for the spectrum bar-count screen. It holds the included slider controls as a
 * nested SpectrumControlsBinding and takes one ZenviNiaVm variable. Subclasses implement setVm,
 * and setVariable maps BR.vm onto it. The static helpers inflate or bind
 * edit_spectrum_num_bars_fragment with the default component.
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

public abstract class ZenviNiaBinding12
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    /**
     * A nested binding for the included slider layout, with its own item and selected variables.
     */
    public final SpectrumControlsBinding controls;
    protected ZenviNiaVm vm;

    public ZenviNiaBinding12(Object bindingComponent, View view, SpectrumControlsBinding spectrumControlsBinding) {
        // 2 observed local fields, slots 0 and 1.
        super(2, view, bindingComponent);
        this.controls = spectrumControlsBinding;
    }

    public abstract void setVm(ZenviNiaVm vm);

  @Nullable
  public ZenviNiaVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm. The cast fails for non-ZenviNiaVm values, and null is handed to setVm.
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      // False tells a generic caller that the id is not a variable here.
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding12 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates edit_spectrum_num_bars_fragment, attaching it to root only when asked.
    return ViewDataBinding.<ZenviNiaBinding12>inflateInternal(inflater, R.layout.edit_spectrum_num_bars_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding12 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBinding12>inflateInternal(inflater, R.layout.edit_spectrum_num_bars_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view from edit_spectrum_num_bars_fragment, and casts the returned binding to this
   * type.
   */
  public static ZenviNiaBinding12 bind(@NonNull View view) {
    return (ZenviNiaBinding12) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_num_bars_fragment);
  }
}
