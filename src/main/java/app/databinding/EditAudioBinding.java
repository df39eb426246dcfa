package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the audio edit screen. The subclass supplies the observed-field count.
 */
public abstract class EditAudioBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public EditAudioVm vm;

    public EditAudioBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(EditAudioVm vm);

}
