package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.CaptionOption;

/**
 * Row binding for a caption option: the item, its root layout and its title text.
 */
public abstract class OptionItemBinding extends ViewDataBinding {

    public CaptionOption item;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public OptionItemBinding(final Object o, final View view, final LinearLayout rootLayout, final TextView titleText) {
        super(o, view, 3);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(final CaptionOption item);
}
