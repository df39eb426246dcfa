package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import d1.k_2;

/**
 * Binding base for the spectrum panel, which wraps an included color panel binding.
 */
public abstract class ZenviNiaPanelBinding extends k_2 {
	public static final int NO_ID = 0;
	public ZenviNiaPanelBinding(Object _bindingComponent, View _root, ColorPanelBinding panelView
) {
		super(1, _root, _bindingComponent);
	
		this.panelView = panelView;
	}
	public abstract void setViewModel(ZenviNiaVm ViewModel);
	
	public ZenviNiaVm viewModel;
	
	// Views
	public final ColorPanelBinding panelView;
}
