package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

/**
 * Holds the audio editor's title, subtitle and thumbnail views plus the vm.
 */
public abstract class SimpleEditAudioBinding extends ViewDataBinding {

    public final TextView subtitleText;
    public final ShapeableImageView thumbnail;
    public final TextView titleText;
    public SimpleEditAudioVm vm;

    /**
     * Unlike its siblings, the view comes first and the component object last. The text views are
     * not passed in field order.
     */
    public SimpleEditAudioBinding(final View view, final TextView titleText, final TextView subtitleText, final ShapeableImageView thumbnail, final Object o) {
        super(o, view, 5);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
    }

    public abstract void setVm(final SimpleEditAudioVm vm);
}
