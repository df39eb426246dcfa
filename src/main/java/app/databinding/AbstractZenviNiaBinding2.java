package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single button; five observable slots are reserved for subclasses.
 */
public abstract class AbstractZenviNiaBinding2 extends ViewDataBinding {
    public ZenviNiaVm mViewModel;
    public final Button button;

    public AbstractZenviNiaBinding2(Object _bindingComponent, View _root, Button button) {
        super(_bindingComponent, _root, 5);
        this.button = button;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);
}
