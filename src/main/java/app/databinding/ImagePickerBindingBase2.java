package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm;

public abstract class ImagePickerBindingBase2
        extends ViewDataBinding {

    // ViewModel field
    public ImagePickerVm viewModel;

    /**
     * Forwards localFieldCount as the number of observable slots the subclass may register.
     */
    public ImagePickerBindingBase2(int localFieldCount, View root, Object bindingComponent) {
        super(
                bindingComponent, root, localFieldCount
        );
    }

    public abstract void setViewModel(ImagePickerVm viewModel);
}
