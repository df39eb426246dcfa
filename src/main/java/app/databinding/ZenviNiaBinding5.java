/*
 * Binds the edit_spectrum_colors_fragment layout to a ZenviNiaVm and holds the
 * FragmentContainerView panelContainer. A concrete subclass implements setViewModel, reached
 * through setVariable for BR.viewModel; inflate and bind create instances with DataBindingUtil's
 * default component.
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

import androidx.fragment.app.FragmentContainerView;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import androidx.databinding.ViewDataBinding;

public abstract class ZenviNiaBinding5 extends k_2 {
	public static final int NO_ID = 0;
	/**
	 * Only the container view is stored; fragments placed in it are handled through a fragment
	 * manager, not through this binding.
	 */
	public ZenviNiaBinding5(Object _bindingComponent, View _root, FragmentContainerView panelContainer
) {
		super(2, _root, _bindingComponent);
	
		this.panelContainer = panelContainer;
	}
	public abstract void setViewModel(ZenviNiaVm ViewModel);
	
	protected ZenviNiaVm viewModel;
	
	// Views
	public final FragmentContainerView panelContainer;

  @Nullable
  public ZenviNiaVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Takes the same ZenviNiaVm type that ZenviNiaPanelBinding binds; other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the root is used only for layout params, and the caller adds the
    // view later.
    return ViewDataBinding.<ZenviNiaBinding5>inflateInternal(inflater, R.layout.edit_spectrum_colors_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding5 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBinding5>inflateInternal(inflater, R.layout.edit_spectrum_colors_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaBinding5 bind(@NonNull View view) {
    return (ZenviNiaBinding5) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_colors_fragment);
  }
}
