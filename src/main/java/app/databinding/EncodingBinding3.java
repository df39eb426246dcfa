package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the encoding progress screen. It reserves 5 observable field slots.
 */
public abstract class EncodingBinding3 extends ViewDataBinding {
	public EncodingBinding3(Object _bindingComponent, View _root, LinearProgressIndicator progressIndicator, TextView statusText, TextView percentText
) {
		super(_bindingComponent, _root, 5);
	
		this.progressIndicator = progressIndicator;
		this.statusText = statusText;
		this.percentText = percentText;
	}
	public abstract void setViewModel(EncodingVm ViewModel);
	
	public EncodingVm viewModel;
	
	// Views
	public final LinearProgressIndicator progressIndicator;
	public final TextView percentText;
	public final TextView statusText;
}
