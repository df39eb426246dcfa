package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the caption editor binding, holding its text field, toggle group and toolbar. The super
 * call reserves 3 observable slots.
 */
public abstract class EditCaptionBinding10 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EditCaptionVm mVm;
    public final TextInputEditText textInputEditText;
    public final MaterialButtonToggleGroup toggleGroup;
    public final Toolbar toolbar;

    static {
        // This constant is always 0.
        DEFAULT_VALUE = 0;
    }

    public EditCaptionBinding10(Object bindingComponent, View root, TextInputEditText textInputEditText,
                                MaterialButtonToggleGroup toggleGroup, Toolbar toolbar) {
        super(bindingComponent, root, 3);
        this.textInputEditText = textInputEditText;
        this.toggleGroup = toggleGroup;
        this.toolbar = toolbar;
    }

    public abstract void setVm(EditCaptionVm vm);

}
