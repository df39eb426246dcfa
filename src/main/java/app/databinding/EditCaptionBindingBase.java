/*
 * Abstract binding for edit_caption_position_fragment. It holds an EditCaptionVm and the
 * TouchPadBinding of its included touch pad. setVariable sends the vm id to the abstract setVm,
 * and the static inflate and bind methods create or fetch the binding for that layout.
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

public abstract class EditCaptionBindingBase extends d1.k_2 {
  protected EditCaptionVm vm;

  /**
   * The included binding; the subclass forwards invalidation, pending checks, lifecycle owner and
   * the touch pad item to it.
   */
  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(EditCaptionVm vm);

  public static final int bindingVersion = 0;

  public EditCaptionBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    super(_bindingComponent, _root, 1);
    this.touchPadInclude = touchPadInclude;
  }

  @Nullable
  public EditCaptionVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is handled and returns true. Any other id returns false, and a non-EditCaptionVm
    // value throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot controls whether the inflated view joins root.
    return ViewDataBinding.<EditCaptionBindingBase>inflateInternal(inflater, R.layout.edit_caption_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBindingBase>inflateInternal(inflater, R.layout.edit_caption_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the view's binding was built for another layout type.
   */
  public static EditCaptionBindingBase bind(@NonNull View view) {
    return (EditCaptionBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_position_fragment);
  }
}
