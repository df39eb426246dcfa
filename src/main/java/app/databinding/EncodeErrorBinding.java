package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the encode error screen binding, exposing its message view.
 */
public abstract class EncodeErrorBinding
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final TextView messageText;
    public EncodeErrorVm vm;

    public EncodeErrorBinding(Object bindingComponent, View view, TextView textView) {
        // Reserves three local observable slots for subclasses.
        super(bindingComponent, view, 3);
        this.messageText = textView;
    }

    public abstract void setVm(EncodeErrorVm vm);
}
