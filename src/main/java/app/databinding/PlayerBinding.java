/*
 * Abstract binding type for the player_fragment layout. It holds the included controls binding,
 * the controls and container layouts and the VisualizationView, plus the PlayerVm variable that a
 * subclass applies through setPlayerVm. The static inflate and bind methods create or attach an
 * instance for that layout with the default binding component.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.engine.VisualizationView;
import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;

import bindingcore.ViewDataBinding;

public abstract class PlayerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    protected PlayerVm mPlayerVm;
    public final PlayerBinding2 controlsBinding;
    public final LinearLayout controlsLayout;
    public final FrameLayout containerLayout;
    public final VisualizationView visualizer;

    static {
        DEFAULT_ID = 0;
    }

    public PlayerBinding(Object bindingComponent, View root
        , PlayerBinding2 controlsBinding
        , LinearLayout controlsLayout
        , FrameLayout containerLayout
        , VisualizationView visualizer
        ) {
        super(2, root, bindingComponent);
        this.controlsBinding = controlsBinding;
        this.controlsLayout = controlsLayout;
        this.containerLayout = containerLayout;
        this.visualizer = visualizer;
    }

    public abstract void setPlayerVm(PlayerVm playerVm);

  @Nullable
  public PlayerVm getPlayerVm() {
    return mPlayerVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.playerVm is the only accepted variable; any other id returns false and changes nothing.
    if (BR.playerVm == variableId) {
      setPlayerVm((PlayerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PlayerBinding>inflateInternal(inflater, R.layout.player_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PlayerBinding>inflateInternal(inflater, R.layout.player_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PlayerBinding bind(@NonNull View view) {
    // The view must be the root of a player_fragment layout for the cast to hold.
    return (PlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.player_fragment);
  }
}
