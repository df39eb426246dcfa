package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for background color settings, which wraps an included color panel.
 */
public abstract class BackgroundColorBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	public BackgroundColorBinding(Object _bindingComponent, View _root, ColorPanelBinding colorPicker
) {
		super(_bindingComponent, _root, 1);
	
		this.colorPicker = colorPicker;
	}
	public abstract void setViewModel(BackgroundColorVm ViewModel);
	
	public BackgroundColorVm viewModel;
	
	// Views
	public final ColorPanelBinding colorPicker;
}
