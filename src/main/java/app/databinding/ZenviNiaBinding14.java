package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Base binding for the spectrum editor; the subclass supplies the local field count.
 */
public abstract class ZenviNiaBinding14 extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public ZenviNiaVm spectrumVm;

    public abstract void setVm(ZenviNiaVm spectrum);

    public ZenviNiaBinding14(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
