package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm;

/**
 * Abstract base for the bar count editor. The subclass passes in the local field count.
 */
public abstract class SimpleZenviNiaNumBarsBinding extends ViewDataBinding {
    public static final int ZERO;
    public SimpleZenviNiaNumBarsVm mVm;

    static {
        ZERO = 0;
    }

    public SimpleZenviNiaNumBarsBinding(int localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, localFieldCount);
    }
    public abstract void setVm(SimpleZenviNiaNumBarsVm vm);

}
