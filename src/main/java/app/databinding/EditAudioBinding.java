/*
 * Abstract binding for the edit-audio screen layout: the static inflate and bind methods create or
 * attach it, and the EditAudioVm reaches the subclass through setVm, called directly or via
 * setVariable.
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

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

import databinding.ViewDataBinding;

public abstract class EditAudioBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    protected EditAudioVm vm;

    /**
     * The subclass supplies the count of fields it observes; EditAudioBindingImpl passes 2, for
     * the vm's status and error-message flows.
     */
    public EditAudioBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public abstract void setVm(EditAudioVm vm);

  @Nullable
  public EditAudioVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the vm id is handled; other ids return false so a caller setting variables generically
    // can tell none was applied.
    if (BR.vm == variableId) {
      setVm((EditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditAudioBinding>inflateInternal(inflater, R.layout.edit_audio_0_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller must
    // add the root view itself.
    return ViewDataBinding.<EditAudioBinding>inflateInternal(inflater, R.layout.edit_audio_0_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditAudioBinding bind(@NonNull View view) {
    return (EditAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_audio_0_fragment);
  }
}
