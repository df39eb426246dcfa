package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.ImageTrackVm;

/**
 * Abstract base for the image info panel. It holds a label, a container and three text views for
 * file name, dimensions and display path.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
    public final TextView mLabel;
    public final LinearLayout mContainer;
    public final TextView mFileName;
    public final TextView mDimensions;
    public final TextView mDisplayPath;
    public ImageTrackVm mItem;

    public ItemInfoBinding(Object _bindingComponent, View _root, TextView label,
            LinearLayout container, TextView fileName, TextView dimensions, TextView displayPath) {
        // Declares 7 local observable fields, which the subclass tracks from the ImageTrackVm
        // item.
        super(_bindingComponent, _root, 7);
        this.mLabel = label;
        this.mContainer = container;
        this.mFileName = fileName;
        this.mDimensions = dimensions;
        this.mDisplayPath = displayPath;
    }
    public abstract void setItem(ImageTrackVm item);

}
