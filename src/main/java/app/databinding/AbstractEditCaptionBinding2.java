/*
 * Base binding for the edit_caption_outline_fragment layout that exposes the ViewPager2 pager and
 * the TabLayout tabs and holds one EditCaptionVm. Its subclass, produced by inflate or bind,
 * implements setViewModel. EditCaptionBinding15 in this package is one such subclass, and it reads
 * mViewModel from its click callback.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import binding.ViewDataBinding;

public abstract class AbstractEditCaptionBinding2 extends ViewDataBinding {
    public static final int ZERO;
    protected EditCaptionVm mViewModel;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    static {
        ZERO = 0;
    }

    public AbstractEditCaptionBinding2(Object _bindingComponent, View _root, ViewPager2 pager,
                                       TabLayout tabs) {
        // Passes 0 in the position that the other constructors here fill with _localFieldCount;
        // pager and tabs are stored as given.
        super(0, _root, _bindingComponent);
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setViewModel(EditCaptionVm viewModel);

  @Nullable
  public EditCaptionVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is handled. Other ids return false, a null value is forwarded, and a wrong
    // type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractEditCaptionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractEditCaptionBinding2>inflateInternal(inflater, R.layout.edit_caption_outline_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractEditCaptionBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return ViewDataBinding.<AbstractEditCaptionBinding2>inflateInternal(inflater, R.layout.edit_caption_outline_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractEditCaptionBinding2 bind(@NonNull View view) {
    // Returns the binding for an existing edit_caption_outline_fragment view, cast to this type.
    return (AbstractEditCaptionBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_outline_fragment);
  }
}
