/*
 * Abstract binding for edit_spectrum_block_option_fragment. It carries a ZenviNiaVm variable
 * through an abstract setVm and has no view fields. It does not override setVariable, so BR.vm is
 * not routed to setVm anywhere in this class. The static helpers inflate or bind the layout with
 * the default binding component.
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

public abstract class ZenviNiaBaseBinding extends d1.k_2 {
    public static final int DEFAULT_MODE = 0;

    /**
     * Returned by getVm and expected to be written by a subclass's setVm.
     */
    protected ZenviNiaVm spectrumVm;

    /**
     * The local field count, root and component are passed through unchanged.
     */
    public ZenviNiaBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public abstract void setVm(ZenviNiaVm vm);

  @Nullable
  public ZenviNiaVm getVm() {
    return spectrumVm;
  }

  @NonNull
  public static ZenviNiaBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBaseBinding>inflateInternal(inflater, R.layout.edit_spectrum_block_option_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBaseBinding>inflateInternal(inflater, R.layout.edit_spectrum_block_option_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views of edit_spectrum_block_option_fragment.
   */
  public static ZenviNiaBaseBinding bind(@NonNull View view) {
    return (ZenviNiaBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_block_option_fragment);
  }
}
