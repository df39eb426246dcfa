/*
 * Binds the purchase_cautions_include layout to a PurchaseVm and exposes its agreement check box.
 * A concrete subclass implements setViewModel, which setVariable calls for BR.viewModel; inflate
 * and bind build instances with the default binding component.
 */
package app.databinding;

import d1.k_2;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseBinding extends k_2 {
	/**
	 * The only view held is agreeCheckBox; it is final, so the check box passed here is the one
	 * every later read sees.
	 */
	public PurchaseBinding(Object _bindingComponent, View _root, CheckBox agreeCheckBox
) {
		super(1, _root, _bindingComponent);
	
		this.agreeCheckBox = agreeCheckBox;
	}
	public abstract void setViewModel(PurchaseVm ViewModel);
	
	protected PurchaseVm viewModel;
	
	// Views
	public final CheckBox agreeCheckBox;

  @Nullable
  public PurchaseVm getViewModel() {
    // Returns null until the subclass's setViewModel assigns viewModel.
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((PurchaseVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PurchaseBinding>inflateInternal(inflater, R.layout.purchase_cautions_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent; the caller adds the root to a view tree.
   */
  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PurchaseBinding>inflateInternal(inflater, R.layout.purchase_cautions_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PurchaseBinding bind(@NonNull View view) {
    return (PurchaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_cautions_include);
  }
}
