/*
 * Abstract binding for video_player_fragment that exposes a PlayerView and a
 * LegacyPlayerControlView. It has no binding variables and no view-model field, only the two views
 * plus static inflate and bind helpers for that layout.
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

import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

public abstract class PlayerBaseBinding extends d1.k_2 {
    public static final int DEFAULT_PLAYER = 0;
    public final LegacyPlayerControlView controlView;
    public final PlayerView playerView;

    /**
     * Control view first, then player view, both kept as final fields.
     */
    public PlayerBaseBinding(Object _bindingComponent, View _root, LegacyPlayerControlView controlView, PlayerView playerView) {
        super(0, _root, _bindingComponent);
        this.controlView = controlView;
        this.playerView = playerView;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @NonNull
  public static PlayerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PlayerBaseBinding>inflateInternal(inflater, R.layout.video_player_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PlayerBaseBinding>inflateInternal(inflater, R.layout.video_player_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding, so the view must come from video_player_fragment.
   */
  public static PlayerBaseBinding bind(@NonNull View view) {
    return (PlayerBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_player_fragment);
  }
}
