package app.databinding;

import android.view.View;

import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

/**
 * Base for the player layout binding. It observes no local fields and holds only the player view
 * and its control view.
 */
public abstract class PlayerBaseBinding extends d1.k_2 {
    public static final int DEFAULT_PLAYER = 0;
    public final LegacyPlayerControlView controlView;
    public final PlayerView playerView;

    public PlayerBaseBinding(Object _bindingComponent, View _root, LegacyPlayerControlView controlView, PlayerView playerView) {
        super(0, _root, _bindingComponent);
        this.controlView = controlView;
        this.playerView = playerView;
    }
}
