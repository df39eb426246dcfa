/*
 * Abstract binding for the purchase_owned layout, exposing a subtitle icon, a subtitle and an
 * order id text, and holding a PurchaseVm. The view model is set through setViewModel or through
 * setVariable with BR.viewModel. getViewModel returns the protected mViewModel field, which is
 * named differently from the viewModel fields of the other bindings.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

public abstract class AbstractPurchaseBinding extends d1.k_2 {
    public final ImageView subtitleIconView;
    public final TextView subtitle;
    public final TextView orderIdText;
    protected PurchaseVm mViewModel;
    
    public AbstractPurchaseBinding(Object obj, View rootView,
            ImageView subtitleIconView, TextView orderIdText, TextView subtitle) {
        // The parameters arrive as icon, order id, then subtitle, an order that differs from the
        // field declarations. Callers must pass the two TextViews in constructor order.
        super(obj, rootView, 4);
        this.subtitleIconView = subtitleIconView;
        this.orderIdText = orderIdText;
        this.subtitle = subtitle;
    }
    
    public abstract void setViewModel(PurchaseVm viewModel);

  @Nullable
  public PurchaseVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false. A null view model is forwarded as null.
    if (BR.viewModel == variableId) {
      setViewModel((PurchaseVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractPurchaseBinding>inflateInternal(inflater, R.layout.purchase_owned, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null root and false.
    return ViewDataBinding.<AbstractPurchaseBinding>inflateInternal(inflater, R.layout.purchase_owned, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractPurchaseBinding bind(@NonNull View view) {
    // Casts the result of bind, which is called with the default component and this layout id.
    return (AbstractPurchaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_owned);
  }
}
