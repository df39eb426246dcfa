package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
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
        super(bindingComponent, root, 1);
        this.touchPad = touchPad;
    }

    public abstract void setViewModel(SimpleZenviNiaPositionVm viewModel);
}
