package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields; subclasses choose the slot count and bind everything else.
 */
public abstract class AbstractSpectrumBinding extends ViewDataBinding {
    public static final int ZERO;
    public ZenviNiaVm mViewModel;

    static {
        ZERO = 0;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);

    public AbstractSpectrumBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
