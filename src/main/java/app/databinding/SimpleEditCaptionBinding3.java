package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.spectrum.visual.CaptionItem;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

/**
 * Abstract base for a caption row in the simple editor. It is bound from both a CaptionItem and
 * the screen vm, and each has its own setter.
 */
public abstract class SimpleEditCaptionBinding3 extends ViewDataBinding {
    public final LinearLayout mContainer;
    public final TextView mText;
    public CaptionItem mItem;
    public SimpleEditCaptionVm mVm;

    public SimpleEditCaptionBinding3(Object _bindingComponent, View _root,
            LinearLayout container, TextView text) {
        // Declares 0 local observable fields.
        super(_bindingComponent, _root, 0);
        this.mContainer = container;
        this.mText = text;
    }
    public abstract void setVm(SimpleEditCaptionVm vm);
    public abstract void setItem(CaptionItem item);

}
