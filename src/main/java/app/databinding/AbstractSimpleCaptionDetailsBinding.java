package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a text input, a button and a toggle group.
 */
public abstract class AbstractSimpleCaptionDetailsBinding extends ViewDataBinding {
    public static final int ZERO;
    public SimpleEditCaptionDetailsVm mViewModel;
    public final TextInputEditText textInput;
    public final Button button;
    public final MaterialButtonToggleGroup group;

    static {
        ZERO = 0;
    }

    public AbstractSimpleCaptionDetailsBinding(Object _bindingComponent, View _root,
                                               TextInputEditText textInput, Button button,
                                               MaterialButtonToggleGroup group) {
        // Three observable slots are reserved for subclasses, presumably for view model values
        // shown in these views.
        super(_bindingComponent, _root, 3);
        this.textInput = textInput;
        this.button = button;
        this.group = group;
    }

    public abstract void setViewModel(SimpleEditCaptionDetailsVm viewModel);
}
