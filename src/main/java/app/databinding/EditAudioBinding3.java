/*
 * Binds the edit_audio_playback_range_fragment layout to an EditAudioVm, holding the name, value
 * and duration text views and the included range slider's own binding. The subclass implements
 * setViewModel; callers get an instance from inflate or bind and may set the model generically
 * through setVariable.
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
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;
import androidx.databinding.ViewDataBinding;

public abstract class EditAudioBinding3 extends k_2 {
	public static final int NO_ID = 0;
	public EditAudioBinding3(Object _bindingComponent, View _root, TextView nameText, TextView valueText, RangeSliderDialogBinding rangeSliderLayout, TextView durationText
) {
		super(9, _root, _bindingComponent);
	
		this.nameText = nameText;
		this.valueText = valueText;
		this.rangeSliderLayout = rangeSliderLayout;
		this.durationText = durationText;
	}
	public abstract void setViewModel(EditAudioVm ViewModel);
	
	protected EditAudioVm viewModel;
	
	// Views
	public final TextView nameText;
	/**
	 * A nested binding rather than a view, so the slider's views and variables are reached through
	 * its own fields and setters.
	 */
	public final RangeSliderDialogBinding rangeSliderLayout;
	public final TextView valueText;
	public final TextView durationText;

  @Nullable
  public EditAudioVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.viewModel returns false without touching the binding.
    if (BR.viewModel == variableId) {
      setViewModel((EditAudioVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditAudioBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditAudioBinding3>inflateInternal(inflater, R.layout.edit_audio_playback_range_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * parent and the caller must add it to a view tree itself.
   */
  @NonNull
  public static EditAudioBinding3 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditAudioBinding3>inflateInternal(inflater, R.layout.edit_audio_playback_range_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditAudioBinding3 bind(@NonNull View view) {
    return (EditAudioBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_audio_playback_range_fragment);
  }
}
