/*
 * Binds the holder_track_image_body layout to an ImageTrackVm item and exposes a label, a
 * LinearLayout and three text views. An instance comes from inflate or bind. The item is set
 * through setItem or by BR.item through setVariable, and getItem returns mItem.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.ImageTrackVm;

public abstract class ItemInfoBinding extends d1.k_2 {
    public final TextView backgroundLabel;
    public final LinearLayout detailsLayout;
    public final TextView dimensionsView;
    public final TextView errorView;
    public final TextView fileNameView;
    protected ImageTrackVm mItem;

    /**
     * The fields are filled by position. label becomes backgroundLabel and container becomes
     * detailsLayout. The next three arguments become dimensionsView, errorView and fileNameView,
     * in that order, whatever their parameter names.
     */
    public ItemInfoBinding(Object _bindingComponent, View _root, TextView label,
            LinearLayout container, TextView fileName, TextView dimensions, TextView displayPath) {
        super(_bindingComponent, _root, 7);
        this.backgroundLabel = label;
        this.detailsLayout = container;
        this.dimensionsView = fileName;
        this.errorView = dimensions;
        this.fileNameView = displayPath;
    }
    public abstract void setItem(ImageTrackVm item);

  @Nullable
  public ImageTrackVm getItem() {
    return mItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.item is taken. Other ids return false, and a non-ImageTrackVm object throws at the
    // cast.
    if (BR.item == variableId) {
      setItem((ImageTrackVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemInfoBinding>inflateInternal(inflater, R.layout.holder_track_image_body, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent. The caller attaches it, for example as a list holder's item
    // view.
    return ViewDataBinding.<ItemInfoBinding>inflateInternal(inflater, R.layout.holder_track_image_body, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemInfoBinding bind(@NonNull View view) {
    return (ItemInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_image_body);
  }
}
