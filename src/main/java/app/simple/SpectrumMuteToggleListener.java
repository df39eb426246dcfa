package app.simple;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;

/**
 * Passes the checked state of the mute button to the spectrum view model.
 */
public final class SpectrumMuteToggleListener implements MaterialButtonToggleGroup.d_2 {

    /**
     * The fragment whose view model receives the state.
     */
    public final SimpleZenviNiaOptFragment fragment;

    public SpectrumMuteToggleListener(SimpleZenviNiaOptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(MaterialButtonToggleGroup group) {
        SimpleZenviNiaOptFragment fragment = this.fragment;
        // The view model is read at each change, not held by the listener.
        SimpleZenviNiaVm viewModel = fragment.viewModel.getValue();
        // Stores whether the isMuted button is checked into mutedFlow. When no button is checked,
        // false is stored.
        viewModel.mutedFlow.setValue(
                group.getCheckedButtonIds().contains(R.id.isMuted));
    }
}
