package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Spectrum panel base; it observes one local field and owns the nested touch pad binding.
 */
public abstract class ZenviNiaPanelBinding2 extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public ZenviNiaVm spectrumVm;
    public final RelativeTouchPadBinding spectrumRenderer;

    public ZenviNiaPanelBinding2(Object bindingComponent, View root, RelativeTouchPadBinding relativeTouchPadBinding) {
        super(bindingComponent, root, 1);
        this.spectrumRenderer = relativeTouchPadBinding;
    }

    public abstract void setVm(ZenviNiaVm spectrum);
}
