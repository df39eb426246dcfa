/*
 * Abstract binding for player_settings_fragment. It has no view fields of its own and carries a
 * single PlayerSettingsVm variable, which setVariable routes through the abstract setVm. The
 * static helpers inflate or bind that layout with the default binding component.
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

import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm;

public abstract class PlayerSettingsBaseBinding extends d1.k_2 {
    public static final int DEFAULT_FIELD = 0;

    /**
     * Returned by getVm; it remains null until a subclass's setVm assigns it.
     */
    protected PlayerSettingsVm playerSettingsVm;

    /**
     * The local field count, root and component are passed through as given.
     */
    public PlayerSettingsBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public abstract void setVm(PlayerSettingsVm vm);

  @Nullable
  public PlayerSettingsVm getVm() {
    return playerSettingsVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((PlayerSettingsVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PlayerSettingsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PlayerSettingsBaseBinding>inflateInternal(inflater, R.layout.player_settings_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PlayerSettingsBaseBinding>inflateInternal(inflater, R.layout.player_settings_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from player_settings_fragment for the cast to succeed.
   */
  public static PlayerSettingsBaseBinding bind(@NonNull View view) {
    return (PlayerSettingsBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.player_settings_fragment);
  }
}
