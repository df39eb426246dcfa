/*
 * Abstract view binding for edit_caption_shadow_fragment. It exposes a ViewPager2 and a TabLayout
 * and carries one EditCaptionVm variable. EditCaptionBinding5 extends it, supplying setVm and the
 * lookup of the views from its binding array.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

public abstract class EditCaptionBaseBinding extends d1.k_2 {
    public static final int DEFAULT_TAB = 0;

    /**
     * Assigned in EditCaptionBinding5.setVm and read there by onClick at click time.
     */
    protected EditCaptionVm captionVm;

    public final ViewPager2 pager;
    public final TabLayout tabs;

    /**
     * The pager comes before the tabs; EditCaptionBinding5 passes slot 3 and then slot 2 to match.
     */
    public EditCaptionBaseBinding(Object _bindingComponent, View _root, ViewPager2 pager,
            TabLayout tabs) {
        super(0, _root, _bindingComponent);
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setVm(EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getVm() {
    return captionVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBaseBinding>inflateInternal(inflater, R.layout.edit_caption_shadow_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBaseBinding>inflateInternal(inflater, R.layout.edit_caption_shadow_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views of edit_caption_shadow_fragment.
   */
  public static EditCaptionBaseBinding bind(@NonNull View view) {
    return (EditCaptionBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_shadow_fragment);
  }
}
