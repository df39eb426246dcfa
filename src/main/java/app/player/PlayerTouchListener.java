/*
 * Touch handler that lets a drag resize the player container. A press records the start point and
 * sets the view model's fullscreen flag. Moves resize the container by the drag distance while
 * that flag is true. A release clears the flag.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment;

import app.databinding.PlayerBinding;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final PlayerFragment fragment;

    public PlayerTouchListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int INITIAL_STATE = PlayerFragment.INITIAL_STATE;
        PlayerFragment playerFragment = this.fragment;
        int action = event.getAction();
        // Masking with 255 drops the pointer-index bits, so multi-touch variants map to the base
        // action.
        switch (action & 255) {
            case MotionEvent.ACTION_MOVE -> {
                int diffX = (int) (event.getX() - playerFragment.getTouchStartX());
                int diffY = (int) (event.getY() - playerFragment.getTouchStartY());
                if (((Boolean) playerFragment.getViewModel().isFullscreen().getValue()).booleanValue()) {
                    PlayerBinding binding2 = playerFragment.binding;
                    // The new size is the current container size plus the offset from the press
                    // point; for example, width 600 with a 40-pixel drag to the right requests
                    // 640.
                    int newWidth = diffX + binding2.containerLayout.getWidth();
                    PlayerBinding binding = playerFragment.binding;
                    int newHeight = diffY + binding.containerLayout.getHeight();
                    playerFragment.resizePlayerView(newWidth, newHeight);
                }
            }
            case MotionEvent.ACTION_DOWN -> {
                playerFragment.setTouchStartX(event.getX());
                playerFragment.setTouchStartY(event.getY());
                playerFragment.getViewModel().isFullscreen().setValue(true);
            }
            case MotionEvent.ACTION_UP -> {
                playerFragment.getViewModel().isFullscreen().setValue(false);
            }
        }
        // Every event, including actions not matched above, is reported as consumed.
        return true;
    }
}
