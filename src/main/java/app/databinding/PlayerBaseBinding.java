package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

/**
 * Base for the player layout binding. It observes no local fields and holds only the player view
 * and its control view.
 */
public abstract class PlayerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_PLAYER = 0;
    public final LegacyPlayerControlView controlView;
    public final PlayerView playerView;

    public PlayerBaseBinding(Object _bindingComponent, View _root, LegacyPlayerControlView controlView, PlayerView playerView) {
        super(_bindingComponent, _root, 0);
        this.controlView = controlView;
        this.playerView = playerView;
    }
}
