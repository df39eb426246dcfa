package app.databinding;

import android.view.View;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm;

/**
 * Base binding for spectrum position, holding the included touch pad.
 */
public abstract class SimpleZenviNiaPositionBinding extends ViewDataBinding {

    public static final int ZERO;

    public final TouchPadBinding touchPad;
    public SimpleZenviNiaPositionVm viewModel;

    static {
        ZERO = 0;
    }

    public SimpleZenviNiaPositionBinding(Object bindingComponent, View root, TouchPadBinding touchPad) {
        // One local observable field is reserved for the subclass.
        super(1, root, bindingComponent);
        this.touchPad = touchPad;
    }

    public abstract void setViewModel(SimpleZenviNiaPositionVm viewModel);
}
