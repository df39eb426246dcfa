package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

/**
 * Base for the shape edit binding. It holds one included touch pad binding.
 */
public abstract class AbstractEditShapeBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final TouchPadBinding touchPadBinding;
    public EditShapeVm viewModel;
    
    public AbstractEditShapeBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        // The 1 passed up matches the single observed slot, the touch pad, which is handled as
        // local field 0.
        super(1, rootView, obj);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(EditShapeVm viewModel);
}
