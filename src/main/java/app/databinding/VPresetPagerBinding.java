package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the preset pager, which takes both a preset vm and a spectrum vm.
 */
public abstract class VPresetPagerBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	public VPresetPagerBinding(Object _bindingComponent, View _root, ViewPager2 pager, TabLayout tabs
) {
		super(_bindingComponent, _root, 1);
	
		this.pager = pager;
		this.tabs = tabs;
	}
	/**
	 * Only the preset view model has a field here. The spectrum vm is stored by the subclass.
	 */
	public abstract void setSpectrumViewModel(SimpleZenviNiaVm SpectrumViewModel);
	
	public abstract void setViewModel(VPresetVm ViewModel);
	
	public VPresetVm viewModel;
	
	// Views
	public final ViewPager2 pager;
	public final TabLayout tabs;
}
