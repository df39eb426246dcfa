package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaNumBarsVm;

/**
 * Abstract base for the bar count editor. The subclass passes in the local field count.
 */
public abstract class SimpleZenviNiaNumBarsBinding extends d1.k_2 {
    public static final int ZERO;
    public SimpleZenviNiaNumBarsVm mVm;

    static {
        ZERO = 0;
    }

    public SimpleZenviNiaNumBarsBinding(int localFieldCount, View _root, Object _bindingComponent) {
        super(localFieldCount, _root, _bindingComponent);
    }
    public abstract void setVm(SimpleZenviNiaNumBarsVm vm);

}
