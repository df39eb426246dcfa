package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the shape editor binding, exposing the apply button and shape toggle group.
 */
public abstract class EditShapeBinding8
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final Button applyButton;
    public final MaterialButtonToggleGroup shapeToggle;
    public EditShapeVm vm;

    public EditShapeBinding8(Object bindingComponent, View view, Button button, MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Reserves five local observable slots for subclasses.
        super(bindingComponent, view, 5);
        this.applyButton = button;
        this.shapeToggle = materialButtonToggleGroup;
    }

    public abstract void setVm(EditShapeVm vm);
}
