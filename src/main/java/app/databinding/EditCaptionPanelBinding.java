package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the caption panel binding, which wraps a relative touch pad. It reserves 1 observable
 * slot.
 */
public abstract class EditCaptionPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EditCaptionVm mVm;
    public final RelativeTouchPadBinding touchPad;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditCaptionPanelBinding(Object bindingComponent, View root, RelativeTouchPadBinding touchPad) {
        super(bindingComponent, root, 1);
        this.touchPad = touchPad;
    }

    public abstract void setVm(EditCaptionVm vm);

}
