/*
 * Abstract binding for the player toolbar: play/pause, rewind, navigate and settings buttons and a
 * seek bar, tied to a PlayerVm. inflate and bind create or attach it from player_fragment_toolbar,
 * and setVm, called directly or through setVariable, passes the vm to the subclass; getVm reads
 * back the protected field.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;

import databinding.ViewDataBinding;

public abstract class PlayerBinding2 extends ViewDataBinding {

    public final Button playPauseButton;

    public final Button rewindButton;

    public final Button navigateButton;

    public final Button settingsButton;

    public final SeekBar seekBar;

    /** The seek bar under the name that the Impl uses. */
    public final SeekBar positionSeekBar;

    protected PlayerVm vm;

    /**
     * The five views are taken in order; the four buttons share a type, so swapping two arguments
     * would compile and store the wrong button under each name.
     */
    public PlayerBinding2(Object _bindingComponent, View _root,
            Button playPauseButton, Button rewindButton, Button navigateButton, Button settingsButton, SeekBar seekBar) {
        super(_bindingComponent, _root, 7);
        this.playPauseButton = playPauseButton;
        this.rewindButton = rewindButton;
        this.navigateButton = navigateButton;
        this.settingsButton = settingsButton;
        this.seekBar = seekBar;
        // Both names hold the same SeekBar, so a listener or progress set through either is seen
        // through the other.
        this.positionSeekBar = seekBar;
    }

    public abstract void setVm(PlayerVm vm);

  @Nullable
  public PlayerVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A variable id other than vm returns false so a generic caller knows nothing was set.
    if (BR.vm == variableId) {
      setVm((PlayerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PlayerBinding2>inflateInternal(inflater, R.layout.player_fragment_toolbar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PlayerBinding2>inflateInternal(inflater, R.layout.player_fragment_toolbar, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PlayerBinding2 bind(@NonNull View view) {
    // Needs a view inflated from player_fragment_toolbar.
    return (PlayerBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.player_fragment_toolbar);
  }
}
