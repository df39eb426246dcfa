/*
 * Abstract binding for the holder_color_grid_color_solid layout, holding one SolidItem under the
 * viewModel variable name and no view references. setVariable forwards the BR.viewModel id to the
 * abstract setViewModel and returns false for other ids. inflate and bind create or attach a
 * binding for that layout only.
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

import app.colorgrid.SolidItem;

public abstract class SettingsBinding extends d1.k_2 {

  protected SolidItem viewModel;

  public SettingsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  public abstract void setViewModel(SolidItem viewModel);

  @Nullable
  public SolidItem getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The SolidItem is registered under BR.viewModel, not BR.item, so callers setting it
    // generically must use that id.
    if (BR.viewModel == variableId) {
      setViewModel((SolidItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.holder_color_grid_color_solid, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.holder_color_grid_color_solid, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from holder_color_grid_color_solid.
   */
  public static SettingsBinding bind(@NonNull View view) {
    return (SettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_color_grid_color_solid);
  }
}
