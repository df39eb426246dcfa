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

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputDialog;

/**
 * Holds the bitrate input dialog's input and label views plus its vm. A concrete subclass does the
 * binding.
 */
public abstract class VideoBitrateInputDialogBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextInputEditText bitrateInput;
    public final TextView bitrateLabel;
    protected VideoBitrateInputDialog vm;

    public VideoBitrateInputDialogBinding(final Object obj, final View view, final TextInputEditText bitrateInput, final TextView bitrateLabel) {
        super(obj, view, 2);
        this.bitrateInput = bitrateInput;
        this.bitrateLabel = bitrateLabel;
    }

    /**
     * Implementations store the vm and schedule a rebind.
     */
    public abstract void setVm(final VideoBitrateInputDialog vm);

  @Nullable
  public VideoBitrateInputDialog getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((VideoBitrateInputDialog) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static VideoBitrateInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoBitrateInputDialogBinding>inflateInternal(inflater, R.layout.dialog_video_bitrate_input, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBitrateInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VideoBitrateInputDialogBinding>inflateInternal(inflater, R.layout.dialog_video_bitrate_input, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static VideoBitrateInputDialogBinding bind(@NonNull View view) {
    return (VideoBitrateInputDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_video_bitrate_input);
  }
}
