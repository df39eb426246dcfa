/*
 * Abstract binding for the purchase_not_owned layout that exposes the purchaseList RecyclerView
 * and holds a PurchaseVm variable. Subclasses implement setViewModel. setVariable routes the
 * viewModel id there, and inflate or bind create the binding from this layout with the default
 * component.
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

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;

public abstract class PurchaseBinding5 extends ViewDataBinding {

    public final RecyclerView purchaseList;
    /**
     * Filled by the subclass's setViewModel; getViewModel returns null until then.
     */
    protected PurchaseVm viewModel;

    public PurchaseBinding5(Object bindingComponent, View root, RecyclerView purchaseList) {
        // The count 0 is passed to the base constructor with root and component; the list is then
        // kept in a final field.
        super(0, root, bindingComponent);
        this.purchaseList = purchaseList;
    }

    public abstract void setViewModel(PurchaseVm viewModel);

  @Nullable
  public PurchaseVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the viewModel id. Other ids return false, and a non-null variable that
    // is not a PurchaseVm fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((PurchaseVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PurchaseBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PurchaseBinding5>inflateInternal(inflater, R.layout.purchase_not_owned, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseBinding5 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<PurchaseBinding5>inflateInternal(inflater, R.layout.purchase_not_owned, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PurchaseBinding5 bind(@NonNull View view) {
    // Works only on views from purchase_not_owned because of the cast to this class.
    return (PurchaseBinding5) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_not_owned);
  }
}
