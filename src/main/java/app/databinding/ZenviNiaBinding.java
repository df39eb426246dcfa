/*
 * Declares the binding for the edit_spectrum_rotate_fragment layout, which holds two included
 * SpectrumControlsBinding panels, barPanel and colorPanel, and one ZenviNiaVm variable set through
 * the abstract setVm. Instances come from either inflate overload or from bind.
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

public abstract class ZenviNiaBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    public final SpectrumControlsBinding barPanel;
    public final SpectrumControlsBinding colorPanel;
    protected ZenviNiaVm vm;

    /**
     * Both panel bindings are stored as passed, in the same order as the parameters.
     */
    public ZenviNiaBinding(final Object o, final View view, final SpectrumControlsBinding barPanel, final SpectrumControlsBinding colorPanel) {
        super(o, view, 6);
        this.barPanel = barPanel;
        this.colorPanel = colorPanel;
    }

    public abstract void setVm(final ZenviNiaVm vm);

  /**
   * Null until the vm field has been assigned.
   */
  @Nullable
  public ZenviNiaVm getVm() {
    return vm;
  }

  @NonNull
  public static ZenviNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBinding>inflateInternal(inflater, R.layout.edit_spectrum_rotate_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller attaches the root.
   */
  @NonNull
  public static ZenviNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBinding>inflateInternal(inflater, R.layout.edit_spectrum_rotate_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from edit_spectrum_rotate_fragment, bound with the default component.
   */
  public static ZenviNiaBinding bind(@NonNull View view) {
    return (ZenviNiaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_rotate_fragment);
  }
}
