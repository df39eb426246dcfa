/*
 * Declares the binding for the simple_edit_caption_size_fragment layout, which holds the included
 * sizeSlider TouchPadBinding and one SimpleEditCaptionSizeVm variable. A concrete subclass
 * supplies setVm, which setVariable calls for the id BR.vm. The inflate and bind methods are the
 * entry points from a LayoutInflater or from an existing view.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm;

public abstract class SimpleEditCaptionSizeBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    public final TouchPadBinding sizeSlider;
    protected SimpleEditCaptionSizeVm vm;

    public SimpleEditCaptionSizeBinding(final Object o, final View view, final TouchPadBinding sizeSlider) {
        super(o, view, 1);
        this.sizeSlider = sizeSlider;
    }

    public abstract void setVm(final SimpleEditCaptionSizeVm vm);

  @Nullable
  public SimpleEditCaptionSizeVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other ids return false with no effect. A matching value must be a SimpleEditCaptionSizeVm or
    // null; otherwise the cast throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((SimpleEditCaptionSizeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  @NonNull
  public static SimpleEditCaptionSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditCaptionSizeBinding>inflateInternal(inflater, R.layout.simple_edit_caption_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditCaptionSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditCaptionSizeBinding>inflateInternal(inflater, R.layout.simple_edit_caption_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component on a view from simple_edit_caption_size_fragment.
   */
  public static SimpleEditCaptionSizeBinding bind(@NonNull View view) {
    return (SimpleEditCaptionSizeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_caption_size_fragment);
  }
}
