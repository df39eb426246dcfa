/*
 * Abstract binding for the background image size screen. It holds one included touch pad section
 * as a nested binding and takes a SimpleEditBgImageSizeVm variable. Subclasses implement setVm,
 * and setVariable maps BR.vm onto it. The static helpers inflate or bind
 * simple_edit_bg_image_size_fragment with the default component.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm;

import databinding.ViewDataBinding;

public abstract class SimpleEditBgImageSizeBinding
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    /**
     * A nested binding for the included touch pad, with its own variables and rebind cycle.
     */
    public final TouchPadBinding sizeSection;
    protected SimpleEditBgImageSizeVm vm;

    public SimpleEditBgImageSizeBinding(Object bindingComponent, View view, TouchPadBinding relativeTouchPadBinding) {
        // 1 observed local field, the single slot 0.
        super(1, view, bindingComponent);
        this.sizeSection = relativeTouchPadBinding;
    }

    public abstract void setVm(SimpleEditBgImageSizeVm vm);

  @Nullable
  public SimpleEditBgImageSizeVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm. A value that is not a SimpleEditBgImageSizeVm fails the cast, while null is
    // passed to setVm.
    if (BR.vm == variableId) {
      setVm((SimpleEditBgImageSizeVm) variable);
    } else {
      // False tells the caller that the variable does not belong to this layout.
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditBgImageSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the size-editing layout, optionally attaching it to root.
    return ViewDataBinding.<SimpleEditBgImageSizeBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditBgImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditBgImageSizeBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from simple_edit_bg_image_size_fragment for the cast to succeed.
   */
  public static SimpleEditBgImageSizeBinding bind(@NonNull View view) {
    return (SimpleEditBgImageSizeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_bg_image_size_fragment);
  }
}
