package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the player. It holds four buttons and a seek bar, and observes 7 local fields.
 */
public abstract class PlayerBinding2 extends ViewDataBinding {

    public final Button button1;

    public final Button button2;

    public final Button button3;

    public final Button button4;

    public final SeekBar seekBar;

    public PlayerVm vm;

    public PlayerBinding2(Object _bindingComponent, View _root,
            Button button1, Button button2, Button button3, Button button4, SeekBar seekBar) {
        super(_bindingComponent, _root, 7);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.seekBar = seekBar;
    }

    public abstract void setVm(PlayerVm vm);

}
