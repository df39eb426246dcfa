/*
 * Declares the binding for the edit_caption_rotate_fragment layout, which keeps the included
 * captionPanel binding and one EditCaptionVm variable. A host inflates or binds it, then assigns
 * the vm through setVm or through the generic setVariable, which routes only BR.vm.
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

public abstract class EditCaptionBinding2 extends d1.k_2 {

    public static final int NO_ID = 0;
    public final SpectrumControlsBinding captionPanel;
    protected EditCaptionVm vm;

    public EditCaptionBinding2(final Object o, final View view, final SpectrumControlsBinding captionPanel) {
        super(o, view, 4);
        this.captionPanel = captionPanel;
    }

    public abstract void setVm(final EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.vm returns false and leaves vm untouched; a matching id casts the value
    // to EditCaptionVm before calling setVm.
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding2>inflateInternal(inflater, R.layout.edit_caption_rotate_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  public static EditCaptionBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBinding2>inflateInternal(inflater, R.layout.edit_caption_rotate_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component, as both inflate overloads do.
   */
  public static EditCaptionBinding2 bind(@NonNull View view) {
    return (EditCaptionBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_rotate_fragment);
  }
}
