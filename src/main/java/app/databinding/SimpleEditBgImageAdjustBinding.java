package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for background image adjustment. It has four included control bindings and 8
 * observable field slots.
 */
public abstract class SimpleEditBgImageAdjustBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	public SimpleEditBgImageAdjustBinding(Object _bindingComponent, View _root, SpectrumControlsBinding adjustButtonOne, SpectrumControlsBinding adjustButtonTwo, SpectrumControlsBinding adjustButtonThree, SpectrumControlsBinding adjustButtonFour
) {
		// The value 8 must match the number of fields the subclass observes.
		super(_bindingComponent, _root, 8);
	
		this.adjustButtonOne = adjustButtonOne;
		this.adjustButtonTwo = adjustButtonTwo;
		this.adjustButtonThree = adjustButtonThree;
		this.adjustButtonFour = adjustButtonFour;
	}
	public abstract void setViewModel(SimpleEditBgImageAdjustVm ViewModel);
	
	public SimpleEditBgImageAdjustVm viewModel;
	
	// Views
	public final SpectrumControlsBinding adjustButtonFour;
	public final SpectrumControlsBinding adjustButtonOne;
	public final SpectrumControlsBinding adjustButtonThree;
	public final SpectrumControlsBinding adjustButtonTwo;
}
