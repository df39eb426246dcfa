package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the spectrum panel, which wraps an included color panel binding.
 */
public abstract class ZenviNiaPanelBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	public ZenviNiaPanelBinding(Object _bindingComponent, View _root, ColorPanelBinding panelView
) {
		super(_bindingComponent, _root, 1);
	
		this.panelView = panelView;
	}
	public abstract void setViewModel(ZenviNiaVm ViewModel);
	
	public ZenviNiaVm viewModel;
	
	// Views
	public final ColorPanelBinding panelView;
}
