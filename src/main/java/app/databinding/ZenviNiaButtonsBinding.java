package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Abstract base for the spectrum button-bar layout. It holds two buttons and one included controls
 * binding that share the spectrum edit vm.
 */
public abstract class ZenviNiaButtonsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final Button mPrimaryButton;
    public final Button mSecondaryButton;
    public final SpectrumControlsBinding mControls;
    public ZenviNiaVm mVm;

    static {
        ZERO = 0;
    }

    public ZenviNiaButtonsBinding(Object _bindingComponent, View _root, Button primaryButton,
        Button secondaryButton, SpectrumControlsBinding controls) {
        // Declares 2 local observable fields.
        super(_bindingComponent, _root, 2);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mControls = controls;
    }
    public abstract void setVm(ZenviNiaVm vm);

}
