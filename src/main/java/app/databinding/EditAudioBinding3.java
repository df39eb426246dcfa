package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the audio edit screen. It reserves 9 local observable fields for the subclass.
 */
public abstract class EditAudioBinding3 extends ViewDataBinding {
	public static final int NO_ID = 0;
	public EditAudioBinding3(Object _bindingComponent, View _root, TextView nameText, TextView valueText, SliderRangeBinding sliderView, TextView durationText
) {
		// The value 9 is the count of observable field slots and must match the subclass.
		super(_bindingComponent, _root, 9);
	
		this.nameText = nameText;
		this.valueText = valueText;
		this.sliderView = sliderView;
		this.durationText = durationText;
	}
	public abstract void setViewModel(EditAudioVm ViewModel);
	
	public EditAudioVm viewModel;
	
	// Views
	public final TextView nameText;
	public final SliderRangeBinding sliderView;
	public final TextView valueText;
	public final TextView durationText;
}
