package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm;

/**
 * Base for the player settings binding; its subclass chooses how many local fields to observe.
 */
public abstract class PlayerSettingsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FIELD = 0;

    public PlayerSettingsVm playerSettingsVm;

    public PlayerSettingsBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(PlayerSettingsVm vm);
}
