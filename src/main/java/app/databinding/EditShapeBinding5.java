package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the shape editor binding, which wraps a relative touch pad. It reserves 1 observable
 * slot.
 */
public abstract class EditShapeBinding5 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EditShapeVm mVm;
    public final RelativeTouchPadBinding touchPad;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditShapeBinding5(Object bindingComponent, View root, RelativeTouchPadBinding touchPad) {
        super(bindingComponent, root, 1);
        this.touchPad = touchPad;
    }

    public abstract void setVm(EditShapeVm vm);

}
