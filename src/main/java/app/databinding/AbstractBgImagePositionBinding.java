package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm;

/**
 * Base for the background image position binding. It holds one included touch pad binding.
 */
public abstract class AbstractBgImagePositionBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final TouchPadBinding touchPadBinding;
    public SimpleEditBgImagePositionVm viewModel;
    
    public AbstractBgImagePositionBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        // The 1 passed up matches the single observed slot, the included touch pad.
        super(1, rootView, obj);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(SimpleEditBgImagePositionVm viewModel);
}
