package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

/**
 * Encode settings base holding a LinearLayout container for the settings rows.
 */
public abstract class DraroVanBindingBase extends d1.k_2 {
  public DraroVanVm vm;

  public final LinearLayout container;

  public abstract void setVm(DraroVanVm vm);

  public DraroVanBindingBase(Object _bindingComponent, View _root
      , LinearLayout container
  ) {
    // Eight local field slots are reserved for the observables the subclass tracks.
    super(8, _root, _bindingComponent);
    this.container = container;
  }
}
