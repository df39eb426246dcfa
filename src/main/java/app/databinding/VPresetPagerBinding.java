/*
 * Binds the simple_edit_spectrum_fragment layout, holding a ViewPager2 and a TabLayout, to two
 * models: a VPresetVm and a SimpleZenviNiaVm. setVariable picks the abstract setter by BR id, and
 * each getter reads its own protected field, which the subclass's setters are left to fill.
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

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;
import androidx.databinding.ViewDataBinding;

public abstract class VPresetPagerBinding extends k_2 {
	public static final int NO_ID = 0;
	/**
	 * The pager comes first and the tab bar second; both are final, so the same pair of views
	 * serves any model set later.
	 */
	public VPresetPagerBinding(Object _bindingComponent, View _root, ViewPager2 pager, TabLayout tabs
) {
		super(1, _root, _bindingComponent);
	
		this.pager = pager;
		this.tabs = tabs;
	}
	public abstract void setSpectrumViewModel(SimpleZenviNiaVm SpectrumViewModel);
	
	public abstract void setViewModel(VPresetVm ViewModel);
	
	protected VPresetVm viewModel;
	
	// Views
	public final ViewPager2 pager;
	public final TabLayout tabs;

  @Nullable
  protected SimpleZenviNiaVm mSpectrumViewModel;

  /**
   * Returns null until the subclass's setSpectrumViewModel assigns mSpectrumViewModel.
   */
  @Nullable
  public SimpleZenviNiaVm getSpectrumViewModel() {
    return mSpectrumViewModel;
  }

  @Nullable
  public VPresetVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.spectrumViewModel is checked before BR.viewModel. Each id sets only its own model, and an
    // unknown id returns false with neither model changed.
    if (BR.spectrumViewModel == variableId) {
      setSpectrumViewModel((SimpleZenviNiaVm) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((VPresetVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static VPresetPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VPresetPagerBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VPresetPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the same inflateInternal path as the three-argument form, with a null root and
    // attachToRoot false.
    return ViewDataBinding.<VPresetPagerBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static VPresetPagerBinding bind(@NonNull View view) {
    return (VPresetPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_spectrum_fragment);
  }
}
