package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

/**
 * Base for the audio edit card binding, with 4 local fields for the flows it observes.
 */
public abstract class EditAudioBaseBinding extends ViewDataBinding {

    public EditAudioVm audioVm;

    public final ShapeableImageView artwork;
    public final TextView durationText;
    public final TextView titleText;

    /**
     * The argument order differs from most of the other bases: root first, and the component last.
     */
    public EditAudioBaseBinding(View _root, TextView titleText, TextView durationText,
            ShapeableImageView artwork, Object _bindingComponent) {
        super(_bindingComponent, _root, 4);
        this.titleText = titleText;
        this.artwork = artwork;
        this.durationText = durationText;
    }

    public abstract void setVm(EditAudioVm vm);
}
