package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayDownloadVm;

/**
 * This is the base for the Pixabay download item binding. Subclasses store the view model and
 * schedule the rebind.
 */
public abstract class PixabayDownloadBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }
    public PixabayDownloadVm mViewModel;
    public final ImageView imageView;

    public PixabayDownloadBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 4);
        this.imageView = imageView;
    }
    public abstract void setViewModel(PixabayDownloadVm viewModel);
}
