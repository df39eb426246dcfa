package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;
import d1.k_2;

/**
 * The field count is passed through by the subclass and not fixed here.
 */
public abstract class SimpleEditCaptionBinding extends k_2 {
	public SimpleEditCaptionBinding(int _localFieldCount, View _root, Object _bindingComponent
) {
		super(_localFieldCount, _root, _bindingComponent);
	
	}
	public abstract void setViewModel(SimpleEditCaptionVm ViewModel);
	
	public SimpleEditCaptionVm viewModel;
}
