package app.databinding;

import android.view.View;
import android.widget.Button;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

/**
 * Base binding for the spectrum editor with a color panel, a gradient view and a reset button.
 */
public abstract class ZenviNiaBinding10 extends ViewDataBinding {

    public static final int ZERO;

    public final ColorPanelBinding colorPanel;
    public final GradientEditView gradientView;
    public final Button resetButton;

    public ZenviNiaVm viewModel;

    static {
        ZERO = 0;
    }

    public ZenviNiaBinding10(Object bindingComponent, View root,
                                 Button resetButton,
                                 ColorPanelBinding colorPanel,
                                 GradientEditView gradientView) {
        // Four local observable fields are reserved for the subclass.
        super(4, root, bindingComponent);
        this.resetButton = resetButton;
        this.colorPanel = colorPanel;
        this.gradientView = gradientView;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);
}
