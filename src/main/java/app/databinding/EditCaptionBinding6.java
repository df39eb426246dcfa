package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import d1.k_2;

/**
 * Binding base for caption editing. It has a single observable field slot.
 */
public abstract class EditCaptionBinding6 extends k_2 {
	public static final int NO_ID = 0;
	public EditCaptionBinding6(Object _bindingComponent, View _root, RelativeTouchPadBinding captionEditor
) {
		super(1, _root, _bindingComponent);
	
		this.captionEditor = captionEditor;
	}
	public abstract void setViewModel(EditCaptionVm ViewModel);
	
	public EditCaptionVm viewModel;
	
	// Views
	public final RelativeTouchPadBinding captionEditor;
}
