package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base for the caption editor binding, which holds tabs and a pager. It observes no local fields.
 */
public abstract class EditCaptionBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_TAB = 0;

    public EditCaptionVm captionVm;

    public final ViewPager2 pager;
    public final TabLayout tabs;

    public EditCaptionBaseBinding(Object _bindingComponent, View _root, ViewPager2 pager,
            TabLayout tabs) {
        super(_bindingComponent, _root, 0);
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setVm(EditCaptionVm vm);
}
