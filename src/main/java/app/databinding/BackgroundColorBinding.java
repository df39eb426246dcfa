package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm;
import d1.k_2;

/**
 * Binding base for background color settings, which wraps an included color panel.
 */
public abstract class BackgroundColorBinding extends k_2 {
	public static final int NO_ID = 0;
	public BackgroundColorBinding(Object _bindingComponent, View _root, ColorPanelBinding colorPicker
) {
		super(1, _root, _bindingComponent);
	
		this.colorPicker = colorPicker;
	}
	public abstract void setViewModel(BackgroundColorVm ViewModel);
	
	public BackgroundColorVm viewModel;
	
	// Views
	public final ColorPanelBinding colorPicker;
}
