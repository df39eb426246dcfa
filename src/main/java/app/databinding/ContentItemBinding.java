package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.ShapeTrackVm;

/**
 * Content row binding observing one local field, with the container and label views taken from the
 * layout.
 */
public abstract class ContentItemBinding extends ViewDataBinding {
    public ShapeTrackVm contentItem;
    public final LinearLayout container;
    public final TextView label;

    public ContentItemBinding(Object bindingComponent, View root, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, 1);
        this.container = linearLayout;
        this.label = textView;
    }

    public abstract void setItem(ShapeTrackVm item);
}
