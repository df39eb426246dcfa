package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

/**
 * Encode settings base holding a LinearLayout container for the settings rows.
 */
public abstract class DraroVanBindingBase extends ViewDataBinding {
  public DraroVanVm vm;

  public final LinearLayout container;

  public abstract void setVm(DraroVanVm vm);

  public DraroVanBindingBase(Object _bindingComponent, View _root
      , LinearLayout container
  ) {
    // Eight local field slots are reserved for the observables the subclass tracks.
    super(_bindingComponent, _root, 8);
    this.container = container;
  }
}
