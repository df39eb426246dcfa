package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit_interstitial_ad.EditInterstitialAdVm;

/**
 * Base for the interstitial ad editor binding; it observes two local fields and holds one action
 * button.
 */
public abstract class EditInterstitialAdBaseBinding extends d1.k_2 {

    public EditInterstitialAdVm interstitialAdVm;

    public final Button actionButton;
    public static final int DEFAULT_FLAG = 0;

    public EditInterstitialAdBaseBinding(Object _bindingComponent, View _root, Button actionButton) {
        super(2, _root, _bindingComponent);
        this.actionButton = actionButton;
    }

    public abstract void setVm(EditInterstitialAdVm vm);
}
