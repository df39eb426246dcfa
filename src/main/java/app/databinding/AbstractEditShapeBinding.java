package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

/**
 * Base for the shape edit binding. It holds one included touch pad binding.
 */
public abstract class AbstractEditShapeBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public final TouchPadBinding touchPadBinding;
    public EditShapeVm viewModel;
    
    public AbstractEditShapeBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        // The 1 passed up matches the single observed slot, the touch pad, which is handled as
        // local field 0.
        super(obj, rootView, 1);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(EditShapeVm viewModel);
}
