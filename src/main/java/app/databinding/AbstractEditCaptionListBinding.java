package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import app.ui.outline.OutlinePresetItem;

/**
 * Base for a caption list row that binds the caption view model and one outline preset item.
 */
public abstract class AbstractEditCaptionListBinding extends ViewDataBinding {
    public EditCaptionVm viewModel;
    public OutlinePresetItem listItem;
    
    public AbstractEditCaptionListBinding(
            int i, View rootView, Object obj) {
        super(obj, rootView, i);
    }
    
    public abstract void setViewModel(EditCaptionVm viewModel);
    
    public abstract void setListItem(OutlinePresetItem listItem);
}
