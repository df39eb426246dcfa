package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm;

/**
 * Abstract binding for the encode result screen; its views are laid out in the container.
 */
public abstract class EncodeResultBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final LinearLayout container;

  public EncodeResultVm viewModel;

  public EncodeResultBinding(Object _bindingComponent, View _root, LinearLayout container) {
    // Reserves five observable local field slots.
    super(_bindingComponent, _root, 5);
    this.container = container;
  }

  public abstract void setViewModel(EncodeResultVm viewModel);
}
