package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the preset list, which wraps a RecyclerView.
 */
public abstract class VPresetListBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	public VPresetListBinding(Object _bindingComponent, View _root, RecyclerView presetList
) {
		super(_bindingComponent, _root, 1);
	
		this.presetList = presetList;
	}
	public abstract void setViewModel(VPresetVm ViewModel);
	
	public VPresetVm viewModel;
	
	// Views
	public final RecyclerView presetList;
}
