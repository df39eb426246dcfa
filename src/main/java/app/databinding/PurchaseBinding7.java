/*
 * Abstract binding for a purchase product row that takes two variables: a PurchaseItem and the
 * PurchaseVm that owns it. Both setters are abstract and are implemented by subclasses.
 * setVariable checks item first and then purchaseVm, and only an id matching neither returns
 * false. The constructor takes the observed local field count from the subclass, and the static
 * helpers inflate or bind purchase_product with the default component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

import app.purchase.base.PurchaseItem;
import databinding.ViewDataBinding;

public abstract class PurchaseBinding7
extends ViewDataBinding {
    protected PurchaseItem item;
    protected PurchaseVm purchaseVm;

    /**
     * The subclass decides how many local field slots it observes, and that count is forwarded to
     * the superclass.
     */
    public PurchaseBinding7(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    public abstract void setItem(PurchaseItem item);

    public abstract void setPurchaseVm(PurchaseVm purchaseVm);

  @Nullable
  public PurchaseItem getItem() {
    return item;
  }

  @Nullable
  public PurchaseVm getPurchaseVm() {
    return purchaseVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The ids are tried in order, BR.item and then BR.purchaseVm. Each casts to its own type, so a
    // mismatched value fails with ClassCastException, while null passes through.
    if (BR.item == variableId) {
      setItem((PurchaseItem) variable);
    } else if (BR.purchaseVm == variableId) {
      setPurchaseVm((PurchaseVm) variable);
    } else {
      // Returns false only when neither variable id matches.
      return false;
    }
    return true;
  }

  @NonNull
  public static PurchaseBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates purchase_product, attaching it to root when attachToRoot is true.
    return ViewDataBinding.<PurchaseBinding7>inflateInternal(inflater, R.layout.purchase_product, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseBinding7 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PurchaseBinding7>inflateInternal(inflater, R.layout.purchase_product, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from purchase_product, and casts the returned binding to this type.
   */
  public static PurchaseBinding7 bind(@NonNull View view) {
    return (PurchaseBinding7) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_product);
  }
}
