package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

/**
 * Abstract base for the audio edit screen binding. It holds one included spectrum-controls binding
 * and the vm field that setVm fills.
 */
public abstract class EditAudioBinding5 extends ViewDataBinding {
    public static final int ZERO;
    public final SpectrumControlsBinding mSliderBinding;
    public EditAudioVm mVm;

    static {
        ZERO = 0;
    }

    public EditAudioBinding5(Object _bindingComponent, View _root, SpectrumControlsBinding sliderBinding) {
        // Declares 2 local observable fields for the subclass.
        super(_bindingComponent, _root, 2);
        this.mSliderBinding = sliderBinding;
    }
    public abstract void setVm(EditAudioVm vm);

}
