/*
 * Binds the simple_edit_bg_image_file layout to a SimpleEditBgImageVm and exposes a title, a
 * subtitle and a ShapeableImageView. An instance comes from inflate or bind. The vm then goes in
 * through setVm or setVariable, and getVm returns it from mVm.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

public abstract class SimpleEditBgImageBinding extends d1.k_2 {
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final ShapeableImageView mImage;
    protected SimpleEditBgImageVm mVm;

    /**
     * This constructor takes the root first and the binding component last. The views in between
     * are stored in order as mTitle, mSubtitle and mImage.
     */
    public SimpleEditBgImageBinding(View _root, TextView title, TextView subtitle,
            ShapeableImageView image, Object _bindingComponent) {
        super(5, _root, _bindingComponent);
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mImage = image;
    }
    public abstract void setVm(SimpleEditBgImageVm vm);

  @Nullable
  public SimpleEditBgImageVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than BR.vm return false with mVm unchanged. A wrongly typed object throws
    // ClassCastException at the cast.
    if (BR.vm == variableId) {
      setVm((SimpleEditBgImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditBgImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditBgImageBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_file, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached root, because no parent is passed and attaching is off.
    return ViewDataBinding.<SimpleEditBgImageBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_file, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditBgImageBinding bind(@NonNull View view) {
    // The default component from DataBindingUtil is used here too, so views bound this way and
    // inflated views share one component.
    return (SimpleEditBgImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_bg_image_file);
  }
}
