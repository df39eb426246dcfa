package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm;

/**
 * Base for the spectrum size binding. It holds one included touch pad binding.
 */
public abstract class AbstractSpectrumSizeBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public final TouchPadBinding touchPadBinding;
    public SimpleZenviNiaSizeVm viewModel;
    
    public AbstractSpectrumSizeBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        // The 1 passed up matches the single observed slot, the included touch pad.
        super(obj, rootView, 1);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(SimpleZenviNiaSizeVm viewModel);
}
