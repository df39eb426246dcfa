/*
 * Binds the vpreset_alpha_fragment layout, with its presetList RecyclerView, to a VPresetVm held
 * in two fields. The subclass implements both setViewModel and setVm. setVariable only ever calls
 * setViewModel, and getViewModel reads viewModel, not mVm.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;
import androidx.databinding.ViewDataBinding;

public abstract class VPresetListBinding extends d1.k_2 {
	public static final int NO_ID = 0;
	/**
	 * presetList is the only view held; it is fixed once the constructor runs.
	 */
	public VPresetListBinding(Object _bindingComponent, View _root, RecyclerView presetList
) {
		super(1, _root, _bindingComponent);
	
		this.presetList = presetList;
	}
	public abstract void setViewModel(VPresetVm ViewModel);

	/** The view model under the name that the Impl uses; setVm sets it. */
	protected VPresetVm mVm;

	public abstract void setVm(VPresetVm vm);
	
	protected VPresetVm viewModel;
	
	// Views
	public final RecyclerView presetList;

  @Nullable
  public VPresetVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.viewModel is the only id handled, so setVm is reached only by a direct call.
    if (BR.viewModel == variableId) {
      setViewModel((VPresetVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static VPresetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VPresetListBinding>inflateInternal(inflater, R.layout.vpreset_alpha_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller attaches the root itself.
   */
  @NonNull
  public static VPresetListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VPresetListBinding>inflateInternal(inflater, R.layout.vpreset_alpha_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from vpreset_alpha_fragment, looked up with the
   * default binding component.
   */
  public static VPresetListBinding bind(@NonNull View view) {
    return (VPresetListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vpreset_alpha_fragment);
  }
}
