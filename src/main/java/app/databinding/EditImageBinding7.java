package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

/**
 * Base binding for the image editor; the subclass chooses how many local fields it observes.
 */
public abstract class EditImageBinding7 extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public EditImageVm imageVm;

    public abstract void setVm(EditImageVm image);

    public EditImageBinding7(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
