package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;
import d1.k_2;

/**
 * Binding base for the preset list, which wraps a RecyclerView.
 */
public abstract class VPresetListBinding extends k_2 {
	public static final int NO_ID = 0;
	public VPresetListBinding(Object _bindingComponent, View _root, RecyclerView presetList
) {
		super(1, _root, _bindingComponent);
	
		this.presetList = presetList;
	}
	public abstract void setViewModel(VPresetVm ViewModel);
	
	public VPresetVm viewModel;
	
	// Views
	public final RecyclerView presetList;
}
