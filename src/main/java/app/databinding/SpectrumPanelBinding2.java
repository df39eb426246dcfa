/*
 * Abstract binding for the edit_spectrum_other_options layout with no view references, only a
 * ZenviNiaVm variable, the same view model type SpectrumEditBinding4 uses. setVariable forwards
 * the BR.viewModel id to the abstract setViewModel and returns false otherwise. inflate and bind
 * create or attach a binding for that layout.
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

public abstract class SpectrumPanelBinding2 extends d1.k_2 {

  public static final int NO_ID = 0;

  protected ZenviNiaVm viewModel;

  public SpectrumPanelBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  public abstract void setViewModel(ZenviNiaVm viewModel);

  @Nullable
  public ZenviNiaVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted. A non-null value of the wrong type fails the cast, and null
    // passes through.
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SpectrumPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SpectrumPanelBinding2>inflateInternal(inflater, R.layout.edit_spectrum_other_options, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpectrumPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SpectrumPanelBinding2>inflateInternal(inflater, R.layout.edit_spectrum_other_options, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from edit_spectrum_other_options.
   */
  public static SpectrumPanelBinding2 bind(@NonNull View view) {
    return (SpectrumPanelBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_other_options);
  }
}
