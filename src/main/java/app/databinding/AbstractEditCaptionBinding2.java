package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the pager and tabs views for the caption editor. The super call passes 0, so no observable
 * slots are watched.
 */
public abstract class AbstractEditCaptionBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public EditCaptionVm mViewModel;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    static {
        ZERO = 0;
    }

    /**
     * The argument order (pager, then tabs) differs from the layout indexes that the subclass
     * passes, 3 then 2.
     */
    public AbstractEditCaptionBinding2(Object _bindingComponent, View _root, ViewPager2 pager,
                                       TabLayout tabs) {
        super(_bindingComponent, _root, 0);
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setViewModel(EditCaptionVm viewModel);
}
