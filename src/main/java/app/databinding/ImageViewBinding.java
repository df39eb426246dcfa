package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.picker.PixabayImage;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one image item binding; no local fields are observed.
 */
public abstract class ImageViewBinding
extends ViewDataBinding {
    public final ImageView imageView;
    public PixabayImage item;

    public ImageViewBinding(Object bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }

    /**
     * Subclasses bind the given image item to imageView.
     */
    public abstract void setItem(PixabayImage item);
}
