/*
 * Abstract binding for the edit_spectrum_0_fragment layout. It holds a toolbar, a
 * MaterialButtonToggleGroup and a nested AbstractSliderBinding, plus a ZenviNiaVm variable. A
 * subclass implements setViewModel. setVariable routes the BR.viewModel id to it and returns false
 * for others, and the static inflate and bind methods create or attach the binding for that
 * layout.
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

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public abstract class SpectrumEditBinding4 extends d1.k_2 {

  public static final int NO_ID = 0;

  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * Nested binding passed in already built. This class only keeps it and does not forward the view
   * model to it.
   */
  public final AbstractSliderBinding includedBinding;

  public final Toolbar toolbar;

  protected ZenviNiaVm viewModel;

  public SpectrumEditBinding4(Object _bindingComponent, View _root,
      MaterialButtonToggleGroup toggleGroup, AbstractSliderBinding includedBinding, Toolbar toolbar) {
    super(2, _root, _bindingComponent);
    this.toggleGroup = toggleGroup;
    this.includedBinding = includedBinding;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ZenviNiaVm viewModel);

  @Nullable
  public ZenviNiaVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A non-null value of another type for BR.viewModel fails the cast before setViewModel runs.
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SpectrumEditBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SpectrumEditBinding4>inflateInternal(inflater, R.layout.edit_spectrum_0_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpectrumEditBinding4 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SpectrumEditBinding4>inflateInternal(inflater, R.layout.edit_spectrum_0_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from edit_spectrum_0_fragment.
   */
  public static SpectrumEditBinding4 bind(@NonNull View view) {
    return (SpectrumEditBinding4) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_0_fragment);
  }
}
