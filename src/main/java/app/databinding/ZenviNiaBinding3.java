package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the spectrum editor. The observed-field count is passed through from the
 * subclass.
 */
public abstract class ZenviNiaBinding3 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public ZenviNiaVm vm;

    public ZenviNiaBinding3(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(ZenviNiaVm vm);

}
