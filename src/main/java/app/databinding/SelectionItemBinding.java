package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.TrackItem;

/**
 * Row binding for a track item: the item, its root layout and its title text.
 */
public abstract class SelectionItemBinding extends ViewDataBinding {

    public TrackItem item;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public SelectionItemBinding(final Object o, final View view, final LinearLayout rootLayout, final TextView titleText) {
        super(o, view, 1);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(final TrackItem item);
}
