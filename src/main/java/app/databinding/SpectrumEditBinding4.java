package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Abstract binding for the spectrum edit screen; it holds the toggle group, the included slider
 * binding and the toolbar.
 */
public abstract class SpectrumEditBinding4 extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final MaterialButtonToggleGroup toggleGroup;

  public final AbstractSliderBinding includedBinding;

  public final Toolbar toolbar;

  public ZenviNiaVm viewModel;

  public SpectrumEditBinding4(Object _bindingComponent, View _root,
      MaterialButtonToggleGroup toggleGroup, AbstractSliderBinding includedBinding, Toolbar toolbar) {
    // Passes 2 as the local field count, so subclasses can watch at most two observable fields.
    super(_bindingComponent, _root, 2);
    this.toggleGroup = toggleGroup;
    this.includedBinding = includedBinding;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setViewModel(ZenviNiaVm viewModel);
}
