package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

/**
 * Abstract base for the background image editor. Its constructor takes the root first and the
 * binding component last, unlike most of its siblings.
 */
public abstract class SimpleEditBgImageBinding extends d1.k_2 {
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final ShapeableImageView mImage;
    public SimpleEditBgImageVm mVm;

    public SimpleEditBgImageBinding(View _root, TextView title, TextView subtitle,
            ShapeableImageView image, Object _bindingComponent) {
        // Declares 5 local observable fields.
        super(5, _root, _bindingComponent);
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mImage = image;
    }
    public abstract void setVm(SimpleEditBgImageVm vm);

}
