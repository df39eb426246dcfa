package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the purchase screen, holding the agreement checkbox.
 */
public abstract class PurchaseBinding extends ViewDataBinding {
	public PurchaseBinding(Object _bindingComponent, View _root, CheckBox agreeCheckBox
) {
		super(_bindingComponent, _root, 1);
	
		this.agreeCheckBox = agreeCheckBox;
	}
	public abstract void setViewModel(PurchaseVm ViewModel);
	
	public PurchaseVm viewModel;
	
	// Views
	public final CheckBox agreeCheckBox;
}
