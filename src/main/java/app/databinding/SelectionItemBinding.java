package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.TrackItem;

/**
 * Row binding for a track item: the item, its root layout and its title text.
 */
public abstract class SelectionItemBinding extends d1.k_2 {

    public TrackItem item;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public SelectionItemBinding(final Object o, final View view, final LinearLayout rootLayout, final TextView titleText) {
        super(1, view, o);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(final TrackItem item);
}
