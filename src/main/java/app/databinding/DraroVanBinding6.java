/*
 * Base data binding for the encode_settings_inc_bottom layout, holding its options LinearLayout,
 * its apply Button and a DraroVanVm. Bindings are made by inflating that layout or by calling bind
 * on a view already inflated from it. A generic setVariable call reaches the abstract setVm only
 * when the id is BR.vm.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

public abstract class DraroVanBinding6 extends d1.k_2 {
    /**
     * Only getVm reads this field here; no method in this class writes it.
     */
    protected DraroVanVm settingsVm;
    public final LinearLayout optionsLayout;
    public final Button applyButton;

    public DraroVanBinding6(Object bindingComponent, View root, LinearLayout linearLayout, Button button) {
        super(3, root, bindingComponent);
        this.optionsLayout = linearLayout;
        this.applyButton = button;
    }

    public abstract void setVm(DraroVanVm settings);

  @Nullable
  public DraroVanVm getVm() {
    return settingsVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((DraroVanVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static DraroVanBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DraroVanBinding6>inflateInternal(inflater, R.layout.encode_settings_inc_bottom, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DraroVanBinding6 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DraroVanBinding6>inflateInternal(inflater, R.layout.encode_settings_inc_bottom, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from encode_settings_inc_bottom, because that layout id is passed with it
   * and the result is cast to this type.
   */
  public static DraroVanBinding6 bind(@NonNull View view) {
    return (DraroVanBinding6) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_settings_inc_bottom);
  }
}
