/*
 * Abstract binding for encode_ad_loader_fragment that exposes one action button and an
 * EncodeAdLoaderVm variable. Subclasses pass the button in and implement setViewModel. setVariable
 * routes the viewModel id to that method, and the inflate and bind helpers produce instances for
 * this layout through the default component.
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
import android.widget.Button;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm;

public abstract class EncodeAdLoaderBinding extends ViewDataBinding {

    public static final int ZERO;

    public final Button actionButton;
    /**
     * Set by the subclass's setViewModel and read back by getViewModel; it is null before the
     * first set.
     */
    protected EncodeAdLoaderVm viewModel;

    static {
        ZERO = 0;
    }

    public EncodeAdLoaderBinding(Object bindingComponent, View root, Button actionButton) {
        // The count 2 is handed to the base constructor with root and component before the button
        // is stored.
        super(2, root, bindingComponent);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(EncodeAdLoaderVm viewModel);

  @Nullable
  public EncodeAdLoaderVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only when the id equals the viewModel id. Other ids return false without side
    // effects, and a non-null variable of the wrong type throws on the cast.
    if (BR.viewModel == variableId) {
      setViewModel((EncodeAdLoaderVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EncodeAdLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EncodeAdLoaderBinding>inflateInternal(inflater, R.layout.encode_ad_loader_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EncodeAdLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return ViewDataBinding.<EncodeAdLoaderBinding>inflateInternal(inflater, R.layout.encode_ad_loader_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EncodeAdLoaderBinding bind(@NonNull View view) {
    // Expects a view from encode_ad_loader_fragment; any other layout fails the cast or the
    // lookup.
    return (EncodeAdLoaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_ad_loader_fragment);
  }
}
