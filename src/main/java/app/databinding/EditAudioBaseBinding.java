/*
 * Abstract view binding for edit_audio_0_include. It exposes the artwork image and the title and
 * duration texts, plus one EditAudioVm variable. EditAudioBinding2 extends it, fills the three
 * view fields from its binding array and implements setVm.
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
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

public abstract class EditAudioBaseBinding extends d1.k_2 {

    /**
     * EditAudioBinding2 writes this in setVm and reads it in h and onClick, so both pick up
     * whichever model was set last.
     */
    protected EditAudioVm audioVm;

    public final ShapeableImageView artwork;
    public final TextView durationText;
    public final TextView titleText;

    /**
     * The parameter order (title, duration, artwork) differs from the field order.
     * EditAudioBinding2 passes array slots 3, 4 and 1 in that order.
     */
    public EditAudioBaseBinding(View _root, TextView titleText, TextView durationText,
            ShapeableImageView artwork, Object _bindingComponent) {
        super(4, _root, _bindingComponent);
        this.titleText = titleText;
        this.artwork = artwork;
        this.durationText = durationText;
    }

    public abstract void setVm(EditAudioVm vm);

  @Nullable
  public EditAudioVm getVm() {
    return audioVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((EditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditAudioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditAudioBaseBinding>inflateInternal(inflater, R.layout.edit_audio_0_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAudioBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditAudioBaseBinding>inflateInternal(inflater, R.layout.edit_audio_0_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view belongs to edit_audio_0_include.
   */
  public static EditAudioBaseBinding bind(@NonNull View view) {
    return (EditAudioBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_audio_0_include);
  }
}
