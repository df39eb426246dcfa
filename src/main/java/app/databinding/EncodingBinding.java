/*
 * Abstract binding for the encoding details layout: eight text views and an EncodingVm. The static
 * inflate and bind methods create or attach the binding, and setVm, called directly or by
 * setVariable with the vm id, hands the vm to the subclass that fills the views; getVm reads back
 * the protected field.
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
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;

import databinding.ViewDataBinding;

public abstract class EncodingBinding extends ViewDataBinding {

    public final TextView audioView;

    public final TextView bitrateView;

    public final TextView codecView;

    public final TextView formatView;

    public final TextView frameView;

    public final TextView resolutionView;

    public final TextView timeView;

    public final TextView videoView;

    protected EncodingVm vm;

    /**
     * The eight text views arrive in alphabetical order of their names; all share one type, so a
     * swapped argument would compile and store the wrong view under a name.
     */
    public EncodingBinding(Object _bindingComponent, View _root,
            TextView audioView, TextView bitrateView,
            TextView codecView, TextView formatView, TextView frameView,
            TextView resolutionView, TextView timeView, TextView videoView) {
        super(_bindingComponent, _root, 8);
        this.audioView = audioView;
        this.bitrateView = bitrateView;
        this.codecView = codecView;
        this.formatView = formatView;
        this.frameView = frameView;
        this.resolutionView = resolutionView;
        this.timeView = timeView;
        this.videoView = videoView;
    }

    public abstract void setVm(EncodingVm vm);

  @Nullable
  public EncodingVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the vm id is accepted; anything else returns false and leaves vm as it was.
    if (BR.vm == variableId) {
      setVm((EncodingVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EncodingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EncodingBinding>inflateInternal(inflater, R.layout.encoding_details, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EncodingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply and the
    // caller adds the root.
    return ViewDataBinding.<EncodingBinding>inflateInternal(inflater, R.layout.encoding_details, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EncodingBinding bind(@NonNull View view) {
    return (EncodingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encoding_details);
  }
}
