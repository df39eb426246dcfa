package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

/**
 * Abstract base for the shape edit screen. It holds an included color panel binding.
 */
public abstract class EditShapeBinding3 extends ViewDataBinding {
    public static final int ZERO;
    public final ColorPanelBinding mShapeBinding;
    public EditShapeVm mVm;

    static {
        ZERO = 0;
    }

    public EditShapeBinding3(Object _bindingComponent, View _root, ColorPanelBinding shapeBinding) {
        // Declares 1 local observable field.
        super(_bindingComponent, _root, 1);
        this.mShapeBinding = shapeBinding;
    }
    public abstract void setVm(EditShapeVm vm);

}
