package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Abstract binding for the spectrum panel; subclasses choose how many local fields they observe.
 */
public abstract class SpectrumPanelBinding2 extends ViewDataBinding {

  public static final int NO_ID = 0;

  public ZenviNiaVm viewModel;

  public SpectrumPanelBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(ZenviNiaVm viewModel);
}
