package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.ShapeTrackVm;

/**
 * Content row binding observing one local field, with the container and label views taken from the
 * layout.
 */
public abstract class ContentItemBinding extends d1.k_2 {
    public ShapeTrackVm contentItem;
    public final LinearLayout container;
    public final TextView label;

    public ContentItemBinding(Object bindingComponent, View root, LinearLayout linearLayout, TextView textView) {
        super(1, root, bindingComponent);
        this.container = linearLayout;
        this.label = textView;
    }

    public abstract void setItem(ShapeTrackVm item);
}
