package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Base for the spectrum edit binding. The observed-slot count is passed through from the subclass.
 */
public abstract class AbstractZenviNiaBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public ZenviNiaVm viewModel;
    
    public AbstractZenviNiaBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setViewModel(ZenviNiaVm viewModel);
}
