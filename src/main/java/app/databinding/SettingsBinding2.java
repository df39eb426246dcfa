package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.colorgrid.PresetSolidItem;

/**
 * Settings base binding whose view model is a PresetSolidItem; the subclass sets the field count.
 */
public abstract class SettingsBinding2 extends ViewDataBinding {
    public PresetSolidItem settingsVm;

    public abstract void setVm(PresetSolidItem settings);

    public SettingsBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
