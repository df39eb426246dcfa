/*
 * Abstract binding for the holder_outline_preset layout with two variables: an EditCaptionVm and
 * an OutlinePresetItem for the row. setVariable routes BR.viewModel and BR.listItem to their
 * abstract setters, and the two getters read the protected fields back. The constructor passes its
 * arguments to the superclass unchanged.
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

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import app.ui.outline.OutlinePresetItem;

public abstract class AbstractEditCaptionListBinding extends d1.k_2 {
    protected EditCaptionVm viewModel;
    protected OutlinePresetItem listItem;
    
    public AbstractEditCaptionListBinding(
            int i, View rootView, Object obj) {
        // No view references are captured here; the binding keeps only the two variables.
        super(i, rootView, obj);
    }
    
    public abstract void setViewModel(EditCaptionVm viewModel);
    
    public abstract void setListItem(OutlinePresetItem listItem);

  @Nullable
  public EditCaptionVm getViewModel() {
    return viewModel;
  }

  @Nullable
  public OutlinePresetItem getListItem() {
    return listItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The ids are checked in order, viewModel then listItem. An id matching neither returns false,
    // and each matched id returns true after its setter runs, null values included.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else if (BR.listItem == variableId) {
      setListItem((OutlinePresetItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractEditCaptionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractEditCaptionListBinding>inflateInternal(inflater, R.layout.holder_outline_preset, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractEditCaptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, leaving the row view unattached.
    return ViewDataBinding.<AbstractEditCaptionListBinding>inflateInternal(inflater, R.layout.holder_outline_preset, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractEditCaptionListBinding bind(@NonNull View view) {
    return (AbstractEditCaptionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_outline_preset);
  }
}
