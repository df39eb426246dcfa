package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm;

/**
 * Abstract binding for the encode result screen; its views are laid out in the container.
 */
public abstract class EncodeResultBinding extends d1.k_2 {

  public static final int NO_ID = 0;

  public final LinearLayout container;

  public EncodeResultVm viewModel;

  public EncodeResultBinding(Object _bindingComponent, View _root, LinearLayout container) {
    // Reserves five observable local field slots.
    super(5, _root, _bindingComponent);
    this.container = container;
  }

  public abstract void setViewModel(EncodeResultVm viewModel);
}
