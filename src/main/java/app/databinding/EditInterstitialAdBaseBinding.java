package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm;

/**
 * Base for the interstitial ad editor binding; it observes two local fields and holds one action
 * button.
 */
public abstract class EditInterstitialAdBaseBinding extends ViewDataBinding {

    public EditInterstitialAdVm interstitialAdVm;

    public final Button actionButton;
    public static final int DEFAULT_FLAG = 0;

    public EditInterstitialAdBaseBinding(Object _bindingComponent, View _root, Button actionButton) {
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
    }

    public abstract void setVm(EditInterstitialAdVm vm);
}
