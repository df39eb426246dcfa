package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

/**
 * Base for the purchase item binding, exposing the icon, title and price views.
 */
public abstract class AbstractPurchaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView priceView;
    public final TextView titleView;
    public PurchaseVm viewModel;
    
    public AbstractPurchaseBinding(Object obj, View rootView,
            ImageView iconView, TextView titleView, TextView priceView) {
        // The 4 passed up is the number of observed slots the implementation uses.
        super(obj, rootView, 4);
        this.iconView = iconView;
        this.titleView = titleView;
        this.priceView = priceView;
    }
    
    public abstract void setViewModel(PurchaseVm viewModel);
}
