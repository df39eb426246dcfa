package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseNotAvailableDialog;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the purchase-unavailable dialog binding. Its variable is the dialog itself.
 */
public abstract class PurchaseNotAvailableBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public PurchaseNotAvailableDialog mDialogVm;
    public final ScrollView fragment;

    static {
        DEFAULT_VALUE = 0;
    }

    public PurchaseNotAvailableBinding(Object bindingComponent, View root, ScrollView fragment) {
        super(bindingComponent, root, 0);
        this.fragment = fragment;
    }

    public abstract void setDialogVm(PurchaseNotAvailableDialog dialogVm);

}
