package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the shape editor, with a toggle group, a toolbar and a first button.
 */
public abstract class EditShapeBinding extends ViewDataBinding {
	public static final int NO_ID = 0;
	public EditShapeBinding(Object _bindingComponent, View _root, Button firstButton, MaterialButtonToggleGroup toggleGroup, Toolbar toolbar
) {
		// One local observable field slot.
		super(_bindingComponent, _root, 1);
	
		this.firstButton = firstButton;
		this.toggleGroup = toggleGroup;
		this.toolbar = toolbar;
	}
	public abstract void setViewModel(EditShapeVm ViewModel);
	
	public EditShapeVm viewModel;
	
	// Views
	public final Button firstButton;
	public final MaterialButtonToggleGroup toggleGroup;
	public final Toolbar toolbar;
}
