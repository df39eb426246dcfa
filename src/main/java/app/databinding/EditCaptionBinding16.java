/*
 * Base data binding for the edit_caption_outline_preset_fragment layout. It exposes two
 * RecyclerViews, one for captions and one for styles, plus an EditCaptionVm. Callers inflate the
 * layout through either inflate overload or wrap an existing view with bind, both with the default
 * binding component. setVariable routes only BR.vm to the abstract setVm.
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

public abstract class EditCaptionBinding16 extends d1.k_2 {
    public static final int NO_FLAGS = 0;
    protected EditCaptionVm captionVm;
    public final RecyclerView captionListView;
    public final RecyclerView styleListView;

    /**
     * The first RecyclerView argument becomes captionListView and the second styleListView, so
     * swapping the arguments would swap the two lists.
     */
    public EditCaptionBinding16(Object bindingComponent, View root, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(0, root, bindingComponent);
        this.captionListView = recyclerView;
        this.styleListView = recyclerView2;
    }

    public abstract void setVm(EditCaptionVm caption);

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
  public static EditCaptionBinding16 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding16>inflateInternal(inflater, R.layout.edit_caption_outline_preset_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBinding16 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBinding16>inflateInternal(inflater, R.layout.edit_caption_outline_preset_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionBinding16 bind(@NonNull View view) {
    return (EditCaptionBinding16) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_outline_preset_fragment);
  }
}
