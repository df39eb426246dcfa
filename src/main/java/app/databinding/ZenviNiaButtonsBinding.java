/*
 * Binds the edit_spectrum_transparency_fragment layout to a ZenviNiaVm and exposes two buttons and
 * one nested SpectrumControlsBinding. An instance comes from inflate or bind. The vm is then
 * supplied through setVm or setVariable, and getVm returns it from mVm.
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
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public abstract class ZenviNiaButtonsBinding extends d1.k_2 {
    public static final int ZERO;
    public final Button leftButton;
    public final Button rightButton;
    public final SpectrumControlsBinding mSliderBinding;
    protected ZenviNiaVm mVm;

    static {
        ZERO = 0;
    }

    /**
     * primaryButton is stored as leftButton, secondaryButton as rightButton, and the controls
     * binding as mSliderBinding.
     */
    public ZenviNiaButtonsBinding(Object _bindingComponent, View _root, Button primaryButton,
        Button secondaryButton, SpectrumControlsBinding controls) {
        super(_bindingComponent, _root, 2);
        this.leftButton = primaryButton;
        this.rightButton = secondaryButton;
        this.mSliderBinding = controls;
    }
    public abstract void setVm(ZenviNiaVm vm);

  @Nullable
  public ZenviNiaVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than BR.vm return false and leave mVm as it was. A wrongly typed object throws at
    // the cast.
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaButtonsBinding>inflateInternal(inflater, R.layout.edit_spectrum_transparency_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is not yet part of any view hierarchy.
    return ViewDataBinding.<ZenviNiaButtonsBinding>inflateInternal(inflater, R.layout.edit_spectrum_transparency_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaButtonsBinding bind(@NonNull View view) {
    // Shares the default binding component with both inflate overloads.
    return (ZenviNiaButtonsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_transparency_fragment);
  }
}
