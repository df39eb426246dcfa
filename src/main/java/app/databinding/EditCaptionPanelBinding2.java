package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base binding for the caption panel; the subclass supplies setViewModel.
 */
public abstract class EditCaptionPanelBinding2 extends ViewDataBinding {

    public static final int ZERO;

    public final Button alignButton;
    public final MaterialButtonToggleGroup alignGroup;
    public final Button playButton;
    public final Button styleButton;
    public EditCaptionVm viewModel;

    static {
        ZERO = 0;
    }

    public EditCaptionPanelBinding2(Object bindingComponent, View root,
                                    Button alignButton,
                                    Button playButton,
                                    Button styleButton,
                                    MaterialButtonToggleGroup alignGroup) {
        // Two local observable fields are reserved for the subclass.
        super(bindingComponent, root, 2);
        this.alignButton = alignButton;
        this.playButton = playButton;
        this.styleButton = styleButton;
        this.alignGroup = alignGroup;
    }

    public abstract void setViewModel(EditCaptionVm viewModel);
}
