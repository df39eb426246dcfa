/*
 * Declares the binding for the dialog_video_bitrate_input layout, which exposes its bitrate input
 * field and label and holds one VideoBitrateInputDialog as vm, set through the abstract setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputDialog;

public abstract class VideoBitrateInputDialogBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    public final TextInputEditText bitrateInput;
    public final TextView bitrateLabel;
    /** The input under the name the dialog uses. */
    public final TextInputEditText editVideoBitrate;
    public VideoBitrateInputDialog vm;

    public VideoBitrateInputDialogBinding(final Object obj, final View view, final TextInputEditText bitrateInput, final TextView bitrateLabel) {
        super(2, view, obj);
        this.bitrateInput = bitrateInput;
        this.bitrateLabel = bitrateLabel;
        // editVideoBitrate and bitrateInput refer to the same view object, so either name reaches
        // it.
        this.editVideoBitrate = bitrateInput;
    }

    public abstract void setVm(final VideoBitrateInputDialog vm);

    public static VideoBitrateInputDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding for that layout, which is cast here; this is
        // the only inflate overload offered.
        return (VideoBitrateInputDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.ixvinix.visualizationvideomaker.R.layout.dialog_video_bitrate_input, root, attachToRoot);
    }
}
