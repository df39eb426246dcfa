/*
 * Binds the edit_audio_volume_fragment layout to an EditAudioVm and exposes one nested
 * SpectrumControlsBinding as mSliderBinding. An instance comes from inflate or bind. The view
 * model is then handed over through setVm or by id through setVariable, and getVm reads it back
 * from mVm.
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

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

public abstract class EditAudioBinding5 extends d1.k_2 {
    public static final int ZERO;
    public final SpectrumControlsBinding mSliderBinding;
    protected EditAudioVm mVm;

    static {
        ZERO = 0;
    }

    /**
     * The nested SpectrumControlsBinding is kept so callers can reach its views and variables
     * without looking them up again from the root.
     */
    public EditAudioBinding5(Object _bindingComponent, View _root, SpectrumControlsBinding sliderBinding) {
        super(2, _root, _bindingComponent);
        this.mSliderBinding = sliderBinding;
    }
    public abstract void setVm(EditAudioVm vm);

  @Nullable
  public EditAudioVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than BR.vm return false so the caller can tell the variable was not taken. A null
    // variable passes the cast and reaches setVm as null.
    if (BR.vm == variableId) {
      setVm((EditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditAudioBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditAudioBinding5>inflateInternal(inflater, R.layout.edit_audio_volume_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAudioBinding5 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<EditAudioBinding5>inflateInternal(inflater, R.layout.edit_audio_volume_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditAudioBinding5 bind(@NonNull View view) {
    return (EditAudioBinding5) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_audio_volume_fragment);
  }
}
