package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base binding for caption style controls: two toggle groups with their buttons.
 */
public abstract class EditCaptionStyleBinding extends ViewDataBinding {

    public static final int ZERO;

    public final Button boldButton;
    public EditCaptionVm viewModel;
    public final Button italicButton;
    public final Button shadowButton;
    public final MaterialButtonToggleGroup shadowGroup;
    public final MaterialButtonToggleGroup styleGroup;

    static {
        ZERO = 0;
    }

    public EditCaptionStyleBinding(Object bindingComponent, View root,
                                   MaterialButtonToggleGroup styleGroup,
                                   Button boldButton,
                                   Button italicButton,
                                   MaterialButtonToggleGroup shadowGroup,
                                   Button shadowButton) {
        // Three local observable fields are reserved for the subclass.
        super(bindingComponent, root, 3);
        this.styleGroup = styleGroup;
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.shadowGroup = shadowGroup;
        this.shadowButton = shadowButton;

    }

    public abstract void setViewModel(EditCaptionVm viewModel);
}
