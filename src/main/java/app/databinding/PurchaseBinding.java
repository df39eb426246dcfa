package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;
import d1.k_2;

/**
 * Binding base for the purchase screen, holding the agreement checkbox.
 */
public abstract class PurchaseBinding extends k_2 {
	public PurchaseBinding(Object _bindingComponent, View _root, CheckBox agreeCheckBox
) {
		super(1, _root, _bindingComponent);
	
		this.agreeCheckBox = agreeCheckBox;
	}
	public abstract void setViewModel(PurchaseVm ViewModel);
	
	public PurchaseVm viewModel;
	
	// Views
	public final CheckBox agreeCheckBox;
}
