package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for caption editing. It has a single observable field slot.
 */
public abstract class EditCaptionBinding6 extends ViewDataBinding {
	public static final int NO_ID = 0;
	public EditCaptionBinding6(Object _bindingComponent, View _root, RelativeTouchPadBinding captionEditor
) {
		super(_bindingComponent, _root, 1);
	
		this.captionEditor = captionEditor;
	}
	public abstract void setViewModel(EditCaptionVm ViewModel);
	
	public EditCaptionVm viewModel;
	
	// Views
	public final RelativeTouchPadBinding captionEditor;
}
