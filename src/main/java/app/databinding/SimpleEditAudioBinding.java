/*
 * Declares the binding for the simple_edit_audio_file layout, which exposes title and subtitle
 * text views and a ShapeableImageView thumbnail and holds one SimpleEditAudioVm variable. The
 * views come in through the constructor; the vm is set by the abstract setVm, either directly or
 * through setVariable under BR.vm.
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
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

public abstract class SimpleEditAudioBinding extends d1.k_2 {

    public final TextView subtitleText;
    public final ShapeableImageView thumbnail;
    public final TextView titleText;
    protected SimpleEditAudioVm vm;

    /**
     * Unlike the other bindings here, this constructor takes the view first and the binding
     * component last; each view parameter is stored into the field of the same name.
     */
    public SimpleEditAudioBinding(final View view, final TextView titleText, final TextView subtitleText, final ShapeableImageView thumbnail, final Object o) {
        super(5, view, o);
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
    }

    public abstract void setVm(final SimpleEditAudioVm vm);

  @Nullable
  public SimpleEditAudioVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id but BR.vm; a value that is not a SimpleEditAudioVm throws
    // ClassCastException at the cast.
    if (BR.vm == variableId) {
      setVm((SimpleEditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditAudioBinding>inflateInternal(inflater, R.layout.simple_edit_audio_file, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditAudioBinding>inflateInternal(inflater, R.layout.simple_edit_audio_file, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from simple_edit_audio_file.
   */
  public static SimpleEditAudioBinding bind(@NonNull View view) {
    return (SimpleEditAudioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_audio_file);
  }
}
