/*
 * Binds the background_color_fragment layout to a BackgroundColorVm and exposes the included color
 * panel's binding as colorInclude. A concrete subclass supplies setViewModel. The static inflate
 * and bind methods create instances, and setVariable lets generic code set the view model by its
 * BR id.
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

import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm;
import androidx.databinding.ViewDataBinding;

public abstract class BackgroundColorBinding extends k_2 {
	public static final int NO_ID = 0;
	public BackgroundColorBinding(Object _bindingComponent, View _root, ColorPanelBinding colorInclude
) {
		super(_bindingComponent, _root, 1);
	
		this.colorInclude = colorInclude;
	}
	/**
	 * Abstract here, so storing the model and refreshing views is up to the subclass; getViewModel
	 * returns null until that subclass assigns the protected viewModel field.
	 */
	public abstract void setViewModel(BackgroundColorVm ViewModel);
	
	protected BackgroundColorVm viewModel;
	
	// Views
	public final ColorPanelBinding colorInclude;

  @Nullable
  public BackgroundColorVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted. Any other id returns false, so the caller knows this layout
    // has no such variable. A value that is not a BackgroundColorVm throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((BackgroundColorVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static BackgroundColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BackgroundColorBinding>inflateInternal(inflater, R.layout.background_color_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BackgroundColorBinding>inflateInternal(inflater, R.layout.background_color_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static BackgroundColorBinding bind(@NonNull View view) {
    return (BackgroundColorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.background_color_fragment);
  }
}
