/*
 * Abstract binding for the spectrum gradient editing screen that exposes a nested
 * ColorPanelBinding, a GradientEditView and a reset button, and holds a ZenviNiaVm variable set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

public abstract class ZenviNiaBinding10 extends ViewDataBinding {

    public static final int ZERO;

    public final ColorPanelBinding colorPanel;
    public final GradientEditView gradientView;
    public final Button resetButton;
    /** The reset button, under the name the Impl gives it. */
    public final Button clearButton;

    public ZenviNiaVm viewModel;

    static {
        ZERO = 0;
    }

    public ZenviNiaBinding10(Object bindingComponent, View root,
                                 Button resetButton,
                                 ColorPanelBinding colorPanel,
                                 GradientEditView gradientView) {
        // The count 4 goes to the base constructor. clearButton receives the same object as
        // resetButton, so both names refer to one button.
        super(4, root, bindingComponent);
        this.resetButton = resetButton;
        this.clearButton = resetButton;
        this.colorPanel = colorPanel;
        this.gradientView = gradientView;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);

    public static ZenviNiaBinding10 inflate(android.view.LayoutInflater inflater) {
        // Passes the inflater, the edit_spectrum_gradient_fragment layout and a null third
        // argument to k_2.m and returns its result.
        return d1.k_2.m(inflater, com.ixvinix.visualizationvideomaker.R.layout.edit_spectrum_gradient_fragment, null);
    }
}
