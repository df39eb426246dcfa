/*
 * Ties the encode_settings_inc_bottom_warnings layout to a DraroVanVm and keeps its LinearLayout
 * container. setVariable sends only the vm id to the abstract setVm. The static inflate and bind
 * methods create or fetch the binding for that layout through the default component.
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
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

public abstract class DraroVanBindingBase extends d1.k_2 {
  /**
   * Stays null until a subclass setVm stores a value; getVm returns it unchanged.
   */
  protected DraroVanVm vm;

  public final LinearLayout container;

  public abstract void setVm(DraroVanVm vm);

  public DraroVanBindingBase(Object _bindingComponent, View _root
      , LinearLayout container
  ) {
    super(8, _root, _bindingComponent);
    this.container = container;
  }

  @Nullable
  public DraroVanVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id except BR.vm returns false and changes nothing; a null vm is passed on, but a value
    // of another type throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((DraroVanVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static DraroVanBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DraroVanBindingBase>inflateInternal(inflater, R.layout.encode_settings_inc_bottom_warnings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with a null root and no attaching.
   */
  @NonNull
  public static DraroVanBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DraroVanBindingBase>inflateInternal(inflater, R.layout.encode_settings_inc_bottom_warnings, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static DraroVanBindingBase bind(@NonNull View view) {
    return (DraroVanBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_settings_inc_bottom_warnings);
  }
}
