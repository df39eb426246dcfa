/*
 * Binds the edit_shape_0_fragment layout to an EditShapeVm and holds its first button, Material
 * toggle group and toolbar. The subclass implements setViewModel, which setVariable reaches for
 * BR.viewModel, and the static inflate and bind methods both use the default binding component
 * from DataBindingUtil.
 */
package app.databinding;

import d1.k_2;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;
import androidx.databinding.ViewDataBinding;

public abstract class EditShapeBinding extends k_2 {
	public static final int NO_ID = 0;
	/**
	 * The three views are stored in final fields in the order given, so a subclass must pass them
	 * as button, toggle group, then toolbar.
	 */
	public EditShapeBinding(Object _bindingComponent, View _root, Button firstButton, MaterialButtonToggleGroup toggleGroup, Toolbar toolbar
) {
		super(1, _root, _bindingComponent);
	
		this.firstButton = firstButton;
		this.toggleGroup = toggleGroup;
		this.toolbar = toolbar;
	}
	public abstract void setViewModel(EditShapeVm ViewModel);
	
	protected EditShapeVm viewModel;
	
	// Views
	public final Button firstButton;
	public final MaterialButtonToggleGroup toggleGroup;
	public final Toolbar toolbar;

  @Nullable
  public EditShapeVm getViewModel() {
    return viewModel;
  }

  /**
   * Returns true only when the id is BR.viewModel and setViewModel has run; every other id returns
   * false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((EditShapeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and the binding for the inflated
   * layout is what comes back.
   */
  @NonNull
  public static EditShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditShapeBinding>inflateInternal(inflater, R.layout.edit_shape_0_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditShapeBinding>inflateInternal(inflater, R.layout.edit_shape_0_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditShapeBinding bind(@NonNull View view) {
    return (EditShapeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_shape_0_fragment);
  }
}
