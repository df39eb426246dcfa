package app.databinding;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the caption editor binding, exposing the switch and the included slider and style
 * sections.
 */
public abstract class EditCaptionBinding13
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final MaterialSwitch captionSwitch;
    public final SliderBinding2 sliderSection;
    public final ColorPanelBinding styleSection;
    public EditCaptionVm vm;

    public EditCaptionBinding13(Object bindingComponent, View view, MaterialSwitch materialSwitch, ColorPanelBinding colorPanelBinding, SliderBinding2 sliderBinding2) {
        // Reserves four local observable slots for subclasses.
        super(bindingComponent, view, 4);
        this.captionSwitch = materialSwitch;
        // Note the constructor argument order differs from the field order; callers pass the color
        // panel before the slider.
        this.styleSection = colorPanelBinding;
        this.sliderSection = sliderBinding2;
    }

    public abstract void setVm(EditCaptionVm vm);
}
