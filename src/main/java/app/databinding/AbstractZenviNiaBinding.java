/*
 * Abstract binding for the edit_spectrum_line_option_fragment layout holding a ZenviNiaVm
 * variable. It captures no view references; the constructor only passes its arguments on. Callers
 * inflate or bind it, then set the view model by setViewModel or by setVariable with BR.viewModel,
 * and getViewModel reads the protected field.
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

public abstract class AbstractZenviNiaBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    protected ZenviNiaVm viewModel;
    
    public AbstractZenviNiaBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setViewModel(ZenviNiaVm viewModel);

  @Nullable
  public ZenviNiaVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than BR.viewModel return false. For BR.viewModel the value is cast, null included,
    // and forwarded.
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractZenviNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractZenviNiaBinding>inflateInternal(inflater, R.layout.edit_spectrum_line_option_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractZenviNiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null root and attachToRoot false.
    return ViewDataBinding.<AbstractZenviNiaBinding>inflateInternal(inflater, R.layout.edit_spectrum_line_option_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractZenviNiaBinding bind(@NonNull View view) {
    // Casts the result of bind, which is given the default component and this layout id.
    return (AbstractZenviNiaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_line_option_fragment);
  }
}
