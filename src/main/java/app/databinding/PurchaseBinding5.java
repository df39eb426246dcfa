package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

/**
 * Base binding for the purchase list with no observable fields.
 */
public abstract class PurchaseBinding5 extends ViewDataBinding {

    public final RecyclerView purchaseList;
    public PurchaseVm viewModel;

    public PurchaseBinding5(Object bindingComponent, View root, RecyclerView purchaseList) {
        super(0, root, bindingComponent);
        this.purchaseList = purchaseList;
    }

    public abstract void setViewModel(PurchaseVm viewModel);
}
