package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.debug.DebugVm;

import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields; subclasses choose the slot count.
 */
public abstract class AbstractDebugBinding extends ViewDataBinding {
    public static final int ZERO;
    public DebugVm mViewModel;

    static {
        ZERO = 0;
    }

    public abstract void setViewModel(DebugVm viewModel);

    public AbstractDebugBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
