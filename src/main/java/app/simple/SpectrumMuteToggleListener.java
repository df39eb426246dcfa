package app.simple;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;

/**
 * Passes the checked state of the mute button to the spectrum view model.
 */
public final class SpectrumMuteToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * The fragment whose view model receives the state.
     */
    public final SimpleZenviNiaOptFragment fragment;

    public SpectrumMuteToggleListener(SimpleZenviNiaOptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        SimpleZenviNiaOptFragment fragment = this.fragment;
        // The view model is read at each change, not held by the listener.
        SimpleZenviNiaVm viewModel = fragment.getViewModel();
        // Stores whether the isMuted button is checked into mutedFlow. When no button is checked,
        // false is stored.
        viewModel.getMutedFlow().setValue(
                group.getCheckedButtonIds().contains(R.id.isMuted));
    }
}
