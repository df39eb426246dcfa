package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Base for the spectrum panel binding. It observes one local field and nests a
 * RelativeTouchPadBinding.
 */
public abstract class ZenviNiaPanelBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_SPECTRUM = 0;

    public ZenviNiaVm spectrumVm;

    public final RelativeTouchPadBinding spectrumView;

    public ZenviNiaPanelBaseBinding(Object _bindingComponent, View _root,
            RelativeTouchPadBinding spectrumView) {
        super(_bindingComponent, _root, 1);
        this.spectrumView = spectrumView;
    }

    public abstract void setVm(ZenviNiaVm vm);
}
