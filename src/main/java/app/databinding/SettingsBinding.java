package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.colorgrid.SolidItem;

/**
 * Abstract settings binding whose view model is a SolidItem.
 */
public abstract class SettingsBinding extends ViewDataBinding {

  public SolidItem viewModel;

  public SettingsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SolidItem viewModel);
}
