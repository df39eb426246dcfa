package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

import app.purchase.base.PurchaseItem;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a purchase item binding that holds both the item and the screen view model.
 */
public abstract class PurchaseBinding7
extends ViewDataBinding {
    public PurchaseItem item;
    public PurchaseVm purchaseVm;

    /**
     * The local field count is supplied by the subclass.
     */
    public PurchaseBinding7(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(PurchaseItem item);

    public abstract void setPurchaseVm(PurchaseVm purchaseVm);
}
