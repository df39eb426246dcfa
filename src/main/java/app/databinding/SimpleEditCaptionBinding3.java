package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.spectrum.visual.CaptionItem;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

/**
 * Abstract base for a caption row in the simple editor. It is bound from both a CaptionItem and
 * the screen vm, and each has its own setter.
 */
public abstract class SimpleEditCaptionBinding3 extends d1.k_2 {
    public final LinearLayout mContainer;
    public final TextView mText;
    public CaptionItem mItem;
    public SimpleEditCaptionVm mVm;

    public SimpleEditCaptionBinding3(Object _bindingComponent, View _root,
            LinearLayout container, TextView text) {
        // Declares 0 local observable fields.
        super(0, _root, _bindingComponent);
        this.mContainer = container;
        this.mText = text;
    }
    public abstract void setVm(SimpleEditCaptionVm vm);
    public abstract void setItem(CaptionItem item);

}
