package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

/**
 * Abstract base for the background image editor. Its constructor takes the root first and the
 * binding component last, unlike most of its siblings.
 */
public abstract class SimpleEditBgImageBinding extends ViewDataBinding {
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final ShapeableImageView mImage;
    public SimpleEditBgImageVm mVm;

    public SimpleEditBgImageBinding(View _root, TextView title, TextView subtitle,
            ShapeableImageView image, Object _bindingComponent) {
        // Declares 5 local observable fields.
        super(_bindingComponent, _root, 5);
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mImage = image;
    }
    public abstract void setVm(SimpleEditBgImageVm vm);

}
