package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for spectrum editing, with a panel container. It reserves 2 observable field slots.
 */
public abstract class ZenviNiaBinding5 extends ViewDataBinding {
	public static final int NO_ID = 0;
	public ZenviNiaBinding5(Object _bindingComponent, View _root, FragmentContainerView panelContainer
) {
		super(_bindingComponent, _root, 2);
	
		this.panelContainer = panelContainer;
	}
	public abstract void setViewModel(ZenviNiaVm ViewModel);
	
	public ZenviNiaVm viewModel;
	
	// Views
	public final FragmentContainerView panelContainer;
}
