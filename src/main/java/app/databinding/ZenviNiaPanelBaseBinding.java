package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Base for the spectrum panel binding. It observes one local field and nests a
 * RelativeTouchPadBinding.
 */
public abstract class ZenviNiaPanelBaseBinding extends d1.k_2 {
    public static final int DEFAULT_SPECTRUM = 0;

    public ZenviNiaVm spectrumVm;

    public final RelativeTouchPadBinding spectrumView;

    public ZenviNiaPanelBaseBinding(Object _bindingComponent, View _root,
            RelativeTouchPadBinding spectrumView) {
        super(1, _root, _bindingComponent);
        this.spectrumView = spectrumView;
    }

    public abstract void setVm(ZenviNiaVm vm);
}
