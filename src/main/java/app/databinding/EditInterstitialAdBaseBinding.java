/*
 * Abstract binding for edit_interstitial_ad_fragment. It exposes one action button and carries an
 * EditInterstitialAdVm variable. A subclass stores the model through setVm, and the static helpers
 * inflate or bind this layout with the default binding component.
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

import com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm;

public abstract class EditInterstitialAdBaseBinding extends d1.k_2 {

    /**
     * Returned by getVm and expected to be set by the subclass's setVm; null until then.
     */
    protected EditInterstitialAdVm interstitialAdVm;

    public final Button actionButton;
    public static final int DEFAULT_FLAG = 0;

    public EditInterstitialAdBaseBinding(Object _bindingComponent, View _root, Button actionButton) {
        // A local field count of 2 is passed here, with the root and component forwarded
        // unchanged.
        super(2, _root, _bindingComponent);
        this.actionButton = actionButton;
    }

    public abstract void setVm(EditInterstitialAdVm vm);

  @Nullable
  public EditInterstitialAdVm getVm() {
    return interstitialAdVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((EditInterstitialAdVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditInterstitialAdBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditInterstitialAdBaseBinding>inflateInternal(inflater, R.layout.edit_interstitial_ad_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditInterstitialAdBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditInterstitialAdBaseBinding>inflateInternal(inflater, R.layout.edit_interstitial_ad_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so the view must come from edit_interstitial_ad_fragment.
   */
  public static EditInterstitialAdBaseBinding bind(@NonNull View view) {
    return (EditInterstitialAdBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_interstitial_ad_fragment);
  }
}
