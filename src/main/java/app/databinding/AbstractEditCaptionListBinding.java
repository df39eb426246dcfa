package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import app.ui.outline.OutlinePresetItem;

/**
 * Base for a caption list row that binds the caption view model and one outline preset item.
 */
public abstract class AbstractEditCaptionListBinding extends d1.k_2 {
    public EditCaptionVm viewModel;
    public OutlinePresetItem listItem;
    
    public AbstractEditCaptionListBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setViewModel(EditCaptionVm viewModel);
    
    public abstract void setListItem(OutlinePresetItem listItem);
}
