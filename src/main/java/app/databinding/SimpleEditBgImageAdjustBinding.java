/*
 * Binds the simple_edit_bg_image_adjust_fragment layout to a SimpleEditBgImageAdjustVm and holds
 * four included SpectrumControlsBinding instances. The subclass implements setViewModel;
 * setVariable forwards BR.viewModel to it, and inflate and bind create the binding with the
 * default component.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleEditBgImageAdjustBinding extends k_2 {
	public static final int NO_ID = 0;
	/**
	 * All four includes share one type, so the compiler cannot catch a swap. A subclass must pass
	 * them in the order One, Two, Three, Four, and each lands in the field of the same name.
	 */
	public SimpleEditBgImageAdjustBinding(Object _bindingComponent, View _root, SpectrumControlsBinding adjustButtonOne, SpectrumControlsBinding adjustButtonTwo, SpectrumControlsBinding adjustButtonThree, SpectrumControlsBinding adjustButtonFour
) {
		super(8, _root, _bindingComponent);
	
		this.adjustButtonOne = adjustButtonOne;
		this.adjustButtonTwo = adjustButtonTwo;
		this.adjustButtonThree = adjustButtonThree;
		this.adjustButtonFour = adjustButtonFour;
	}
	public abstract void setViewModel(SimpleEditBgImageAdjustVm ViewModel);
	
	protected SimpleEditBgImageAdjustVm viewModel;
	
	// Views
	public final SpectrumControlsBinding adjustButtonFour;
	/**
	 * Fields are declared alphabetically, not in constructor order; the constructor's assignments,
	 * not this order, decide which include each field holds.
	 */
	public final SpectrumControlsBinding adjustButtonOne;
	public final SpectrumControlsBinding adjustButtonThree;
	public final SpectrumControlsBinding adjustButtonTwo;

  @Nullable
  public SimpleEditBgImageAdjustVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A SimpleEditBgImageAdjustVm or null is forwarded. Any other id leaves the model unchanged
    // and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleEditBgImageAdjustVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditBgImageAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditBgImageAdjustBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_adjust_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditBgImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditBgImageAdjustBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_adjust_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditBgImageAdjustBinding bind(@NonNull View view) {
    return (SimpleEditBgImageAdjustBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_bg_image_adjust_fragment);
  }
}
