package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base for the caption editor binding, which holds tabs and a pager. It observes no local fields.
 */
public abstract class EditCaptionBaseBinding extends d1.k_2 {
    public static final int DEFAULT_TAB = 0;

    public EditCaptionVm captionVm;

    public final ViewPager2 pager;
    public final TabLayout tabs;

    public EditCaptionBaseBinding(Object _bindingComponent, View _root, ViewPager2 pager,
            TabLayout tabs) {
        super(0, _root, _bindingComponent);
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setVm(EditCaptionVm vm);
}
