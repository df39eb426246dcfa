/*
 * Abstract binding for the simple_edit_bg_image_position_fragment layout, exposing the included
 * touch pad binding and one SimpleEditBgImagePositionVm variable. Callers get an instance from
 * inflate or bind, then supply the view model through setViewModel directly or by id through
 * setVariable, which forwards to it. getViewModel only reads the protected field, and nothing in
 * this class writes it.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImagePositionVm;

public abstract class AbstractBgImagePositionBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    /**
     * Assigned once from the constructor argument and final afterwards, so the included touch pad
     * binding cannot be replaced.
     */
    public final TouchPadBinding touchPadBinding;
    protected SimpleEditBgImagePositionVm viewModel;
    
    public AbstractBgImagePositionBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        super(1, rootView, obj);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(SimpleEditBgImagePositionVm viewModel);

  @Nullable
  public SimpleEditBgImagePositionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is handled, and other ids return false without changing anything. A null
    // value passes the cast and reaches setViewModel as null.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleEditBgImagePositionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractBgImagePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractBgImagePositionBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractBgImagePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root and attachToRoot false, so the inflated view comes back unattached.
    return ViewDataBinding.<AbstractBgImagePositionBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractBgImagePositionBinding bind(@NonNull View view) {
    return (AbstractBgImagePositionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_bg_image_position_fragment);
  }
}
