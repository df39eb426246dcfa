package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Base for the spectrum edit binding. The observed-slot count is passed through from the subclass.
 */
public abstract class AbstractZenviNiaBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public ZenviNiaVm viewModel;
    
    public AbstractZenviNiaBinding(
            int i, View rootView, Object obj) {
        super(obj, rootView, i);
    }
    
    public abstract void setViewModel(ZenviNiaVm viewModel);
}
