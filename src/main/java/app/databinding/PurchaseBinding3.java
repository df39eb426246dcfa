/*
 * Binds the purchase_dialog layout to a PurchaseVm and exposes two nested bindings and a
 * NestedScrollView. An instance comes from inflate or bind. The vm is supplied through setVm or
 * setVariable, and getVm reads it from mVm. mBillingButtons and mPriceList give direct access to
 * the nested bindings' own views and variables.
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

import androidx.core.widget.NestedScrollView;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

public abstract class PurchaseBinding3 extends d1.k_2 {
    public static final int ZERO;
    public final PurchaseBinding5 mBillingButtons;
    public final AbstractPurchaseBinding mPriceList;
    public final NestedScrollView mScrollView;
    protected PurchaseVm mVm;

    static {
        ZERO = 0;
    }

    /**
     * Arguments are stored in order: the PurchaseBinding5 as mBillingButtons, the
     * AbstractPurchaseBinding as mPriceList, and the scroll view as mScrollView.
     */
    public PurchaseBinding3(Object _bindingComponent, View _root,
            PurchaseBinding5 billingButtons, AbstractPurchaseBinding priceList,
            NestedScrollView scrollView) {
        super(3, _root, _bindingComponent);
        this.mBillingButtons = billingButtons;
        this.mPriceList = priceList;
        this.mScrollView = scrollView;
    }
    public abstract void setVm(PurchaseVm vm);

  @Nullable
  public PurchaseVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted. Other ids return false without touching mVm, and a non-PurchaseVm
    // object fails at the cast.
    if (BR.vm == variableId) {
      setVm((PurchaseVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PurchaseBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PurchaseBinding3>inflateInternal(inflater, R.layout.purchase_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller or the dialog must host the returned root.
    return ViewDataBinding.<PurchaseBinding3>inflateInternal(inflater, R.layout.purchase_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PurchaseBinding3 bind(@NonNull View view) {
    // Relies on the default binding component from DataBindingUtil, as the inflate overloads do.
    return (PurchaseBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_dialog);
  }
}
