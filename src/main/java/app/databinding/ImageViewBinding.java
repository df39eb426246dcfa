/*
 * Abstract binding for a cell of an image picker list: one ImageView driven by one PixabayImage
 * item. Concrete subclasses implement setItem, and setVariable maps BR.item onto it. The static
 * helpers inflate or bind holder_pixabay_image with the default component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.picker.PixabayImage;
import databinding.ViewDataBinding;

public abstract class ImageViewBinding
extends ViewDataBinding {
    public final ImageView imageView;
    protected PixabayImage item;

    public ImageViewBinding(Object bindingComponent, View view, ImageView imageView) {
        // 0 observed local fields, so this cell watches no observables.
        super(0, view, bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setItem(PixabayImage item);

  @Nullable
  public PixabayImage getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.item is accepted. The cast fails for non-PixabayImage values, while null is
    // forwarded to setItem.
    if (BR.item == variableId) {
      setItem((PixabayImage) variable);
    } else {
      // False reports that the id is not a variable of this layout.
      return false;
    }
    return true;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates holder_pixabay_image. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.holder_pixabay_image, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.holder_pixabay_image, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of holder_pixabay_image for the cast to hold.
   */
  public static ImageViewBinding bind(@NonNull View view) {
    return (ImageViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_pixabay_image);
  }
}
