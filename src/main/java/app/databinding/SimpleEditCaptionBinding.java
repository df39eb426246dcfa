/*
 * Binds the holder_simple_edit_add_text layout to a SimpleEditCaptionVm without holding any views
 * of its own. The subclass implements setViewModel, reached directly or through setVariable with
 * BR.viewModel, and the static inflate and bind methods build instances.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleEditCaptionBinding extends k_2 {
	/**
	 * Unlike its siblings, this constructor takes the count first and the binding component last,
	 * and forwards all three unchanged, so the subclass picks the count.
	 */
	public SimpleEditCaptionBinding(int _localFieldCount, View _root, Object _bindingComponent
) {
		super(_localFieldCount, _root, _bindingComponent);
	
	}
	public abstract void setViewModel(SimpleEditCaptionVm ViewModel);
	
	protected SimpleEditCaptionVm viewModel;

  @Nullable
  public SimpleEditCaptionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id but BR.viewModel, leaving viewModel as it was.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleEditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditCaptionBinding>inflateInternal(inflater, R.layout.holder_simple_edit_add_text, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate with a null root and attachToRoot false.
   */
  @NonNull
  public static SimpleEditCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditCaptionBinding>inflateInternal(inflater, R.layout.holder_simple_edit_add_text, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditCaptionBinding bind(@NonNull View view) {
    return (SimpleEditCaptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_simple_edit_add_text);
  }
}
