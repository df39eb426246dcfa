package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base binding for the caption editor: a switch and two included bindings, with the view model set
 * through the abstract setter.
 */
public abstract class EditCaptionBinding14 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public EditCaptionVm viewModel;
    public final MaterialSwitch captionSwitch;
    public final ColorPanelBinding leftIncludeBinding;
    public final SliderBinding2 rightIncludeBinding;

    static {
        DEFAULT_ID = 0;
    }

    public EditCaptionBinding14(Object bindingComponent, View root,
        MaterialSwitch captionSwitch,
        ColorPanelBinding leftIncludeBinding, SliderBinding2 rightIncludeBinding) {
        // The 4 passed up is the count of observed fields this binding tracks.
        super(bindingComponent, root, 4);
        this.captionSwitch = captionSwitch;
        this.leftIncludeBinding = leftIncludeBinding;
        this.rightIncludeBinding = rightIncludeBinding;
    }

    public abstract void setViewModel(EditCaptionVm viewModel);
}
