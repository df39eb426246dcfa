package app.databinding;

import android.view.View;

import app.colorgrid.SolidItem;

/**
 * Abstract settings binding whose view model is a SolidItem.
 */
public abstract class SettingsBinding extends d1.k_2 {

  public SolidItem viewModel;

  public SettingsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  public abstract void setViewModel(SolidItem viewModel);
}
