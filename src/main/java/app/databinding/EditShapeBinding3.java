package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

/**
 * Abstract base for the shape edit screen. It holds an included color panel binding.
 */
public abstract class EditShapeBinding3 extends d1.k_2 {
    public static final int ZERO;
    public final ColorPanelBinding mShapeBinding;
    public EditShapeVm mVm;

    static {
        ZERO = 0;
    }

    public EditShapeBinding3(Object _bindingComponent, View _root, ColorPanelBinding shapeBinding) {
        // Declares 1 local observable field.
        super(1, _root, _bindingComponent);
        this.mShapeBinding = shapeBinding;
    }
    public abstract void setVm(EditShapeVm vm);

}
