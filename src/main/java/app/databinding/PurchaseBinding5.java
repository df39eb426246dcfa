package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

/**
 * Base binding for the purchase list with no observable fields.
 */
public abstract class PurchaseBinding5 extends ViewDataBinding {

    public final RecyclerView purchaseList;
    public PurchaseVm viewModel;

    public PurchaseBinding5(Object bindingComponent, View root, RecyclerView purchaseList) {
        super(bindingComponent, root, 0);
        this.purchaseList = purchaseList;
    }

    public abstract void setViewModel(PurchaseVm viewModel);
}
