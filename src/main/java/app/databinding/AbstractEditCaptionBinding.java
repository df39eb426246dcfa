package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base for the caption edit binding. It holds one included color panel binding and the caption
 * view model.
 */
public abstract class AbstractEditCaptionBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public EditCaptionVm viewModel;
    public final ColorPanelBinding colorPickerBinding;
    
    public AbstractEditCaptionBinding(
            Object obj, View rootView, ColorPanelBinding colorPickerBinding) {
        // The 1 passed up matches the single observed slot, the included color panel.
        super(obj, rootView, 1);
        this.colorPickerBinding = colorPickerBinding;
    }
    
    public abstract void setViewModel(EditCaptionVm viewModel);
}
