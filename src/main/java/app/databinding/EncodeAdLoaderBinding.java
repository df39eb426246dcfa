package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm;

/**
 * Base binding for the encode ad loader screen with one action button.
 */
public abstract class EncodeAdLoaderBinding extends ViewDataBinding {

    public static final int ZERO;

    public final Button actionButton;
    public EncodeAdLoaderVm viewModel;

    static {
        ZERO = 0;
    }

    public EncodeAdLoaderBinding(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, 2);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(EncodeAdLoaderVm viewModel);
}
