/*
 * Binds the edit_caption_shadow_preset_fragment layout to an EditCaptionVm and exposes two
 * RecyclerViews, mCaptionList and mStyleList. An instance comes from inflate or bind. The vm is
 * supplied through setVm or setVariable and read back from mVm by getVm, while the two lists are
 * left for the caller to attach adapters to.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

public abstract class EditCaptionBinding8 extends d1.k_2 {
    public static final int ZERO;
    public final RecyclerView mCaptionList;
    public final RecyclerView mStyleList;
    protected EditCaptionVm mVm;

    static {
        ZERO = 0;
    }

    /**
     * The lists are stored in argument order: the first RecyclerView becomes mCaptionList and the
     * second mStyleList.
     */
    public EditCaptionBinding8(Object _bindingComponent, View _root, RecyclerView captionList, RecyclerView styleList) {
        super(0, _root, _bindingComponent);
        this.mCaptionList = captionList;
        this.mStyleList = styleList;
    }
    public abstract void setVm(EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is handled. Other ids return false with no change, and an object that is not an
    // EditCaptionVm fails at the cast.
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding8>inflateInternal(inflater, R.layout.edit_caption_shadow_preset_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBinding8 inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must attach the returned root view itself.
    return ViewDataBinding.<EditCaptionBinding8>inflateInternal(inflater, R.layout.edit_caption_shadow_preset_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionBinding8 bind(@NonNull View view) {
    return (EditCaptionBinding8) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_shadow_preset_fragment);
  }
}
