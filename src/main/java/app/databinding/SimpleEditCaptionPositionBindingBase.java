/*
 * Abstract binding for simple_edit_caption_position_fragment. It holds a
 * SimpleEditCaptionPositionVm and the TouchPadBinding of its included touch pad. setVariable sends
 * the vm id to the abstract setVm, and the static inflate and bind methods create or fetch the
 * binding for that layout through the default component.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm;

public abstract class SimpleEditCaptionPositionBindingBase extends d1.k_2 {
  protected SimpleEditCaptionPositionVm vm;

  /**
   * Final reference to the included binding, set once from the constructor argument.
   */
  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(SimpleEditCaptionPositionVm vm);

  public static final int bindingVersion = 0;

  public SimpleEditCaptionPositionBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    super(1, _root, _bindingComponent);
    this.touchPadInclude = touchPadInclude;
  }

  @Nullable
  public SimpleEditCaptionPositionVm getVm() {
    // Null until a subclass setVm stores a vm.
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.vm; other ids give false, and a value of another type throws
    // ClassCastException.
    if (BR.vm == variableId) {
      setVm((SimpleEditCaptionPositionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditCaptionPositionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditCaptionPositionBindingBase>inflateInternal(inflater, R.layout.simple_edit_caption_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditCaptionPositionBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null root and attachToRoot false.
    return ViewDataBinding.<SimpleEditCaptionPositionBindingBase>inflateInternal(inflater, R.layout.simple_edit_caption_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fails with ClassCastException if the view's binding is of a different type.
   */
  public static SimpleEditCaptionPositionBindingBase bind(@NonNull View view) {
    return (SimpleEditCaptionPositionBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_caption_position_fragment);
  }
}
