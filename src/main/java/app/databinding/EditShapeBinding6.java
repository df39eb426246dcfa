package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

/**
 * Base binding for the shape editor, holding the included spectrum controls.
 */
public abstract class EditShapeBinding6 extends ViewDataBinding {

    public static final int ZERO;

    public final SpectrumControlsBinding spectrumControls;
    public EditShapeVm viewModel;

    static {
        ZERO = 0;
    }

    public EditShapeBinding6(Object bindingComponent, View root, SpectrumControlsBinding spectrumControls) {
        super(bindingComponent, root, 4);
        this.spectrumControls = spectrumControls;
    }

    public abstract void setViewModel(EditShapeVm viewModel);
}
