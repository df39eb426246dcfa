/*
 * Base binding for a gradient editor with a nested slider binding, a button and a
 * GradientEditView. Each view is exposed under two names that refer to the same object. The model
 * is held twice: mVm and mViewModel for the ZenviNiaVm, and mGlobal and mGradientModel for the
 * GradientState, each field with its own abstract setter. getVm reads mVm and getGradientModel
 * reads mGradientModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

import binding.ViewDataBinding;
import obvelin.GradientState;

public abstract class ZenviNiaBinding8 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ZenviNiaVm mVm;
    public GradientState mGlobal;
    public final AbstractSliderBinding gradientColorPicker;
    public final Button separationAddButton;
    public final GradientEditView gradientEditView;
    /** The same views under the names the Impl and the fragment use. */
    public final AbstractSliderBinding colorPicker;
    public final Button applyButton;
    public final GradientEditView gradientView;
    /** The variables as the Impl names them: viewModel and gradientModel. */
    public ZenviNiaVm mViewModel;
    public GradientState mGradientModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZenviNiaBinding8(Object bindingComponent, View root, AbstractSliderBinding gradientColorPicker,
                                Button separationAddButton, GradientEditView gradientEditView) {
        // Each alias gets the same object as its partner, so colorPicker, applyButton and
        // gradientView always equal gradientColorPicker, separationAddButton and gradientEditView.
        super(5, root, bindingComponent);
        this.gradientColorPicker = gradientColorPicker;
        this.separationAddButton = separationAddButton;
        this.gradientEditView = gradientEditView;
        this.colorPicker = gradientColorPicker;
        this.applyButton = separationAddButton;
        this.gradientView = gradientEditView;
    }

    public abstract void setVm(ZenviNiaVm vm);

    public abstract void setGlobal(GradientState global);

    public abstract void setViewModel(ZenviNiaVm viewModel);

    public abstract void setGradientModel(GradientState gradientModel);

    public ZenviNiaVm getVm() {
        return mVm;
    }

    public GradientState getGradientModel() {
        return mGradientModel;
    }

    public static ZenviNiaBinding8 inflate(android.view.LayoutInflater inflater) {
        // Passes the inflater, the edit_spectrum_gradient_alpha_fragment layout id and null to
        // d1.k_2.m, and returns its result.
        return d1.k_2.m(inflater, com.ixvinix.visualizationvideomaker.R.layout.edit_spectrum_gradient_alpha_fragment, null);
    }

}
