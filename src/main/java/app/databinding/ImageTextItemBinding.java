/*
 * Binds the holder_media_image_folder layout to a FileItem and exposes the thumbnail, a title, two
 * secondary labels and a background view. An instance comes from inflate or bind. The item is then
 * supplied through setItem or by BR.item through setVariable, and getItem returns what the
 * subclass kept in mItem.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.ui2.FileItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextItemBinding extends d1.k_2 {
    public final ShapeableImageView thumbnailView;
    public final TextView titleView;
    public final TextView labelSub1View;
    public final TextView labelSub2View;
    public final View mBackground;
    protected FileItem mItem;

    /**
     * The views are stored in argument order: image, title, the two sub-labels, then the
     * background. A holder can then reach each of them directly, without finding views by id.
     */
    public ImageTextItemBinding(Object _bindingComponent, View _root, ShapeableImageView image,
            TextView title, TextView labelSub1, TextView labelSub2, View background) {
        super(_bindingComponent, _root, 0);
        this.thumbnailView = image;
        this.titleView = title;
        this.labelSub1View = labelSub1;
        this.labelSub2View = labelSub2;
        this.mBackground = background;
    }
    public abstract void setItem(FileItem item);

  @Nullable
  public FileItem getItem() {
    return mItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding answers to BR.item, not BR.vm. Any other id returns false, and an object that
    // is not a FileItem fails at the cast.
    if (BR.item == variableId) {
      setItem((FileItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ImageTextItemBinding>inflateInternal(inflater, R.layout.holder_media_image_folder, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout's parent-dependent parameters are not applied
    // until the caller adds the view to a list or container.
    return ViewDataBinding.<ImageTextItemBinding>inflateInternal(inflater, R.layout.holder_media_image_folder, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextItemBinding bind(@NonNull View view) {
    // Uses the default DataBindingUtil component, the same as both inflate overloads.
    return (ImageTextItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_media_image_folder);
  }
}
