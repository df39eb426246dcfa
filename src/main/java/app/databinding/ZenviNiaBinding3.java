package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import databinding.ViewDataBinding;

/**
 * Base binding for the spectrum editor. The observed-field count is passed through from the
 * subclass.
 */
public abstract class ZenviNiaBinding3 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public ZenviNiaVm vm;

    public ZenviNiaBinding3(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public abstract void setVm(ZenviNiaVm vm);

}
