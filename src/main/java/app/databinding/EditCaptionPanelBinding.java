/*
 * Binds the edit_caption_size_fragment layout. Its only exposed view is captionPanel, a nested
 * TouchPadBinding, and its single variable is an EditCaptionVm under BR.vm. setVariable forwards
 * that id to the abstract setVm, which a subclass implements. inflate and bind create or find the
 * binding with the default DataBindingUtil component.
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

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import binding.ViewDataBinding;

public abstract class EditCaptionPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected EditCaptionVm mVm;
    /**
     * This is the binding of an included touch pad layout, not a plain View, and nothing in this
     * class sets its variables.
     */
    public final TouchPadBinding captionPanel;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditCaptionPanelBinding(Object bindingComponent, View root, TouchPadBinding captionPanel) {
        super(bindingComponent, root, 1);
        this.captionPanel = captionPanel;
    }

    public abstract void setVm(EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only after handing BR.vm to setVm. Every other id is refused with false and
    // nothing is stored.
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionPanelBinding>inflateInternal(inflater, R.layout.edit_caption_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionPanelBinding>inflateInternal(inflater, R.layout.edit_caption_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionPanelBinding bind(@NonNull View view) {
    return (EditCaptionPanelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_size_fragment);
  }
}
