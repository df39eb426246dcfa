package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import injectfragment.CaptionStyle;

/**
 * Base for the caption sheet, which binds both a view model and a caption style. The local field
 * count is set by the subclass.
 */
public abstract class EditCaptionSheetBaseBinding extends ViewDataBinding {

    public CaptionStyle captionStyle;

    public EditCaptionVm captionVm;

    public EditCaptionSheetBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(EditCaptionVm vm);

    public abstract void setCaptionStyle(CaptionStyle captionStyle);
}
