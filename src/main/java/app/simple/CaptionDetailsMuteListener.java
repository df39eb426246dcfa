package app.simple;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsFragment;

/**
 * Passes the checked state of the mute button to the caption details view model.
 */
public final class CaptionDetailsMuteListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * The fragment whose view model receives the state.
     */
    public final SimpleEditCaptionDetailsFragment fragment;

    public CaptionDetailsMuteListener(SimpleEditCaptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        SimpleEditCaptionDetailsFragment fragment = this.fragment;
        // Stores whether the isMuted button is among the checked ids into enabledFlow. When no
        // button is checked, the list is empty and false is stored.
        fragment.getViewModel().getEnabledFlow().setValue(
                group.getCheckedButtonIds().contains(R.id.isMuted));
    }
}
