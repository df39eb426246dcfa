/*
 * Base data binding for the holder_color_grid_group_solid layout, carrying one PresetSolidItem
 * under the vm variable and no view references. The constructor passes its arguments straight to
 * the superclass. Instances are made by inflate or bind with the default binding component, and
 * setVariable forwards only BR.vm to the abstract setVm.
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

import app.colorgrid.PresetSolidItem;

public abstract class SettingsBinding2 extends d1.k_2 {
    /**
     * Holds the PresetSolidItem that getVm returns; this class never assigns it.
     */
    protected PresetSolidItem settingsVm;

    public abstract void setVm(PresetSolidItem settings);

    public SettingsBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public PresetSolidItem getVm() {
    return settingsVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((PresetSolidItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SettingsBinding2>inflateInternal(inflater, R.layout.holder_color_grid_group_solid, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SettingsBinding2>inflateInternal(inflater, R.layout.holder_color_grid_group_solid, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SettingsBinding2 bind(@NonNull View view) {
    return (SettingsBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_color_grid_group_solid);
  }
}
