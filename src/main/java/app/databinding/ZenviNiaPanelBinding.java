/*
 * Binds the edit_spectrum_solid_color_fragment layout to a ZenviNiaVm, the same model type as
 * ZenviNiaBinding5, and exposes the included color panel's binding as colorInclude. The subclass
 * implements setViewModel; setVariable forwards BR.viewModel to it, and inflate and bind build
 * instances.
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import androidx.databinding.ViewDataBinding;

public abstract class ZenviNiaPanelBinding extends k_2 {
	public static final int NO_ID = 0;
	/**
	 * colorInclude is a ColorPanelBinding, the same nested type BackgroundColorBinding holds, so
	 * its views are reached through that binding's fields.
	 */
	public ZenviNiaPanelBinding(Object _bindingComponent, View _root, ColorPanelBinding colorInclude
) {
		super(_bindingComponent, _root, 1);
	
		this.colorInclude = colorInclude;
	}
	public abstract void setViewModel(ZenviNiaVm ViewModel);
	
	protected ZenviNiaVm viewModel;
	
	// Views
	public final ColorPanelBinding colorInclude;

  @Nullable
  public ZenviNiaVm getViewModel() {
    // Null until the subclass's setViewModel stores a model in viewModel.
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaPanelBinding>inflateInternal(inflater, R.layout.edit_spectrum_solid_color_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaPanelBinding>inflateInternal(inflater, R.layout.edit_spectrum_solid_color_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from edit_spectrum_solid_color_fragment; the result is cast to
   * ZenviNiaPanelBinding.
   */
  public static ZenviNiaPanelBinding bind(@NonNull View view) {
    return (ZenviNiaPanelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_solid_color_fragment);
  }
}
