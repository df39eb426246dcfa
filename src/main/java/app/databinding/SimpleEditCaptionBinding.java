package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;
import androidx.databinding.ViewDataBinding;

/**
 * The field count is passed through by the subclass and not fixed here.
 */
public abstract class SimpleEditCaptionBinding extends ViewDataBinding {
	public SimpleEditCaptionBinding(int _localFieldCount, View _root, Object _bindingComponent
) {
		super(_bindingComponent, _root, _localFieldCount);
	
	}
	public abstract void setViewModel(SimpleEditCaptionVm ViewModel);
	
	public SimpleEditCaptionVm viewModel;
}
