package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

import binding.ViewDataBinding;
import obvelin.GradientState;

/**
 * Base for the spectrum editor binding. It takes both a view model and a gradient state, and
 * reserves 5 observable slots.
 */
public abstract class ZenviNiaBinding8 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ZenviNiaVm mVm;
    public GradientState mGlobal;
    public final BaseSliderBinding gradientColorPicker;
    public final Button separationAddButton;
    public final GradientEditView gradientEditView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZenviNiaBinding8(Object bindingComponent, View root, BaseSliderBinding gradientColorPicker,
                                Button separationAddButton, GradientEditView gradientEditView) {
        super(5, root, bindingComponent);
        this.gradientColorPicker = gradientColorPicker;
        this.separationAddButton = separationAddButton;
        this.gradientEditView = gradientEditView;
    }

    public abstract void setVm(ZenviNiaVm vm);

    public abstract void setGlobal(GradientState global);

}
