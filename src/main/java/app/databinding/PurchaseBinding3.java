package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

/**
 * Abstract base for the purchase screen. It holds two included bindings (billing buttons and price
 * list) and the scroll view.
 */
public abstract class PurchaseBinding3 extends ViewDataBinding {
    public static final int ZERO;
    public final PurchaseBinding5 mBillingButtons;
    public final AbstractPurchaseBinding mPriceList;
    public final NestedScrollView mScrollView;
    public PurchaseVm mVm;

    static {
        ZERO = 0;
    }

    public PurchaseBinding3(Object _bindingComponent, View _root,
            PurchaseBinding5 billingButtons, AbstractPurchaseBinding priceList,
            NestedScrollView scrollView) {
        // Declares 3 local observable fields for the subclass to track from PurchaseVm.
        super(_bindingComponent, _root, 3);
        this.mBillingButtons = billingButtons;
        this.mPriceList = priceList;
        this.mScrollView = scrollView;
    }
    public abstract void setVm(PurchaseVm vm);

}
