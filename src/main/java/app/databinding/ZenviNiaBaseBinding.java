package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * The local field count is passed through, so each subclass sets how many flows it observes.
 */
public abstract class ZenviNiaBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;

    public ZenviNiaVm spectrumVm;

    public ZenviNiaBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(ZenviNiaVm vm);
}
