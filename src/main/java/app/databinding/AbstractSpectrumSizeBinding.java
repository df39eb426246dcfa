/*
 * Abstract binding for the simple_edit_spectrum_size_fragment layout, holding an included touch
 * pad binding and a SimpleZenviNiaSizeVm variable. Instances come from inflate or bind. The view
 * model goes in through setViewModel or through setVariable with BR.viewModel, and getViewModel
 * reads the protected field back.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm;

public abstract class AbstractSpectrumSizeBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    /**
     * Final, and only the constructor assigns it.
     */
    public final TouchPadBinding touchPadBinding;
    protected SimpleZenviNiaSizeVm viewModel;
    
    public AbstractSpectrumSizeBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        super(1, rootView, obj);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(SimpleZenviNiaSizeVm viewModel);

  @Nullable
  public SimpleZenviNiaSizeVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false without side effects. For BR.viewModel the value is cast, so null
    // is forwarded and a wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleZenviNiaSizeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractSpectrumSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, unlike the one-argument form, which uses
    // null and false.
    return ViewDataBinding.<AbstractSpectrumSizeBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractSpectrumSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractSpectrumSizeBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSpectrumSizeBinding bind(@NonNull View view) {
    // Casts the result of bind to this type; the default component and this layout id are passed
    // in.
    return (AbstractSpectrumSizeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_spectrum_size_fragment);
  }
}
