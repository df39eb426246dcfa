/*
 * Base binding for the edit_spectrum_0_pattern_plot layout that exposes one Button and holds a
 * ZenviNiaVm. inflate and bind create the concrete subclass, which implements setViewModel.
 * setVariable sends the BR.viewModel id to that setter.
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
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import binding.ViewDataBinding;

public abstract class AbstractZenviNiaBinding2 extends ViewDataBinding {
    protected ZenviNiaVm mViewModel;
    public final Button button;

    public AbstractZenviNiaBinding2(Object _bindingComponent, View _root, Button button) {
        // Passes 5 in the position that the other constructors here fill with _localFieldCount,
        // and keeps the button.
        super(5, _root, _bindingComponent);
        this.button = button;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);

  @Nullable
  public ZenviNiaVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false and leave mViewModel as it was; null under BR.viewModel is
    // forwarded, and a wrong type throws.
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractZenviNiaBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractZenviNiaBinding2>inflateInternal(inflater, R.layout.edit_spectrum_0_pattern_plot, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractZenviNiaBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractZenviNiaBinding2>inflateInternal(inflater, R.layout.edit_spectrum_0_pattern_plot, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractZenviNiaBinding2 bind(@NonNull View view) {
    // Looks up the binding for an existing edit_spectrum_0_pattern_plot view through the default
    // binding component.
    return (AbstractZenviNiaBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_0_pattern_plot);
  }
}
