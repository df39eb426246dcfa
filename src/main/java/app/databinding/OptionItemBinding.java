package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.CaptionOption;

/**
 * Row binding for a caption option: the item, its root layout and its title text.
 */
public abstract class OptionItemBinding extends d1.k_2 {

    public CaptionOption item;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public OptionItemBinding(final Object o, final View view, final LinearLayout rootLayout, final TextView titleText) {
        super(3, view, o);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(final CaptionOption item);
}
