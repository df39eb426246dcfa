package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

/**
 * Base binding for the image editor: a crop button and four included control bindings for width,
 * height, rotation and flip.
 */
public abstract class EditImageBinding6 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public EditImageVm viewModel;
    public final Button cropButton;
    public final SpectrumControlsBinding widthBinding;
    public final SpectrumControlsBinding heightBinding;
    public final SpectrumControlsBinding rotateBinding;
    public final SpectrumControlsBinding flipBinding;

    static {
        DEFAULT_ID = 0;
    }

    public EditImageBinding6(Object bindingComponent, View root,
        Button cropButton, SpectrumControlsBinding widthBinding, SpectrumControlsBinding heightBinding,
        SpectrumControlsBinding rotateBinding, SpectrumControlsBinding flipBinding) {
        // The 8 passed up is the count of observed fields this binding tracks.
        super(bindingComponent, root, 8);
        this.cropButton = cropButton;
        this.widthBinding = widthBinding;
        this.heightBinding = heightBinding;
        this.rotateBinding = rotateBinding;
        this.flipBinding = flipBinding;
    }

    public abstract void setViewModel(EditImageVm viewModel);
}
