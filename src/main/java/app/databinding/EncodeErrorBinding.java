/*
 * Abstract binding for the encode-error screen: a single message TextView driven by one
 * EncodeErrorVm. setVariable routes BR.vm to the abstract setVm that subclasses implement. The
 * static helpers inflate or bind encode_error_fragment through the default binding component.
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

import com.ixvinix.visualizationvideomaker.ui.encode_error.EncodeErrorVm;

import databinding.ViewDataBinding;

public abstract class EncodeErrorBinding
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final TextView messageText;
    protected EncodeErrorVm vm;

    public EncodeErrorBinding(Object bindingComponent, View view, TextView textView) {
        // Passes 3 as the observed local field count, so subclasses have slots 0 to 2 for watching
        // observables.
        super(3, view, bindingComponent);
        this.messageText = textView;
    }

    public abstract void setVm(EncodeErrorVm vm);

  @Nullable
  public EncodeErrorVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.vm is the only variable. A non-EncodeErrorVm value fails the cast, and null reaches
    // setVm.
    if (BR.vm == variableId) {
      setVm((EncodeErrorVm) variable);
    } else {
      // Unknown ids return false rather than throwing.
      return false;
    }
    return true;
  }

  @NonNull
  public static EncodeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates encode_error_fragment, and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<EncodeErrorBinding>inflateInternal(inflater, R.layout.encode_error_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EncodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EncodeErrorBinding>inflateInternal(inflater, R.layout.encode_error_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of encode_error_fragment, and casts the returned binding to this type.
   */
  public static EncodeErrorBinding bind(@NonNull View view) {
    return (EncodeErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_error_fragment);
  }
}
