/*
 * Base binding for the edit_spectrum_plain_option_fragment layout that holds one ZenviNiaVm, the
 * same view-model type AbstractZenviNiaBinding2 uses. The subclass from inflate or bind implements
 * setViewModel, and setVariable routes the BR.viewModel id there.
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

import binding.ViewDataBinding;

public abstract class AbstractSpectrumBinding extends ViewDataBinding {
    public static final int ZERO;
    protected ZenviNiaVm mViewModel;

    static {
        ZERO = 0;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);

    public AbstractSpectrumBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // The caller picks the first argument; this class adds no view fields of its own.
        super(_localFieldCount, _root, _bindingComponent);
    }

  @Nullable
  public ZenviNiaVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.viewModel. Other ids return false with no change, null is
    // forwarded, and a wrong type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractSpectrumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractSpectrumBinding>inflateInternal(inflater, R.layout.edit_spectrum_plain_option_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractSpectrumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractSpectrumBinding>inflateInternal(inflater, R.layout.edit_spectrum_plain_option_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSpectrumBinding bind(@NonNull View view) {
    // Returns the binding of an existing edit_spectrum_plain_option_fragment view, cast to this
    // type.
    return (AbstractSpectrumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_plain_option_fragment);
  }
}
