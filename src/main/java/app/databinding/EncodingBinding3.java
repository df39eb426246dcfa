/*
 * Binds the encoding_progress_contents layout to an EncodingVm, holding a linear progress
 * indicator plus status and percent text views. Unlike its siblings, its variable is named vm:
 * setVariable forwards BR.vm to the abstract setVm, and getVm reads the protected viewModel field
 * the subclass fills.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;
import androidx.databinding.ViewDataBinding;
import d1.k_2;

public abstract class EncodingBinding3 extends k_2 {
	/**
	 * Takes the indicator, status text and percent text in that order, while the fields are
	 * declared in another order, so arguments bind by their position in this list.
	 */
	public EncodingBinding3(Object _bindingComponent, View _root, LinearProgressIndicator progressIndicator, TextView statusText, TextView percentText
) {
		super(5, _root, _bindingComponent);
	
		this.progressIndicator = progressIndicator;
		this.statusText = statusText;
		this.percentText = percentText;
	}
	public abstract void setVm(EncodingVm ViewModel);
	
	protected EncodingVm viewModel;
	
	// Views
	public final LinearProgressIndicator progressIndicator;
	public final TextView percentText;
	public final TextView statusText;

  @Nullable
  public EncodingVm getVm() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.viewModel is not accepted here and returns false; only BR.vm sets the model.
    if (BR.vm == variableId) {
      setVm((EncodingVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EncodingBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EncodingBinding3>inflateInternal(inflater, R.layout.encoding_progress_contents, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EncodingBinding3 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EncodingBinding3>inflateInternal(inflater, R.layout.encoding_progress_contents, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from encoding_progress_contents and returns its binding cast to
   * EncodingBinding3.
   */
  public static EncodingBinding3 bind(@NonNull View view) {
    return (EncodingBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encoding_progress_contents);
  }
}
