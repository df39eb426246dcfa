package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for image editing. It observes one local field and exposes the included touch pad
 * binding.
 */
public abstract class EditImageBinding4 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public EditImageVm vm;

    public final TouchPadBinding touchPad;

    public EditImageBinding4(Object _bindingComponent, View _root,
            TouchPadBinding touchPad) {
        super(_bindingComponent, _root, 1);
        this.touchPad = touchPad;
    }

    public abstract void setVm(EditImageVm vm);

}
