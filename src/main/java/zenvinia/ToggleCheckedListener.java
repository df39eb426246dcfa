/*
 * Keeps view-model state in step with a MaterialButtonToggleGroup. On every check change it
 * rereads the group's full set of checked ids and pushes one boolean into the matching view model.
 * The checkedId and isChecked arguments are not used.
 */
package zenvinia;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNia0Fragment;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageFragment;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

import java.util.List;

/**
 * One listener for two screens, chosen by type. Type 0 casts fragment to ZenviNia0Fragment and
 * any other value to SimpleEditBgImageFragment; a mismatch throws ClassCastException.
 */
public final class ToggleCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Fixed at construction; it selects the branch and therefore the fragment class expected.
     */
    public final int type;
    public final Fragment fragment;

    public ToggleCheckedListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        switch (this.type) {
            case 0:
                int defaultIndex = ZenviNia0Fragment.DEFAULT_INDEX;
                ZenviNia0Fragment spectrumFragment = (ZenviNia0Fragment) this.fragment;
                ZenviNiaVm viewModel = spectrumFragment.getViewModel();
                // Reading the whole checked list means the result reflects the group's state, not
                // just the button that changed.
                List<Integer> checkedButtonIds = materialButtonToggleGroup.getCheckedButtonIds();
                boolean set = checkedButtonIds.contains(Integer.valueOf(R.id.show_edit_boundary));
                // The same flag goes to both the stored setting and the preview, so the two stay
                // in agreement.
                viewModel.settings.showEditBoundary.setChecked(set);
                viewModel.preview.setEditBoundaryVisible(set);
                return;
            default:
                SimpleEditBgImageFragment bgImageFragment = (SimpleEditBgImageFragment) this.fragment;
                SimpleEditBgImageVm bgImageViewModel = bgImageFragment.getViewModel();
                List<Integer> checkedIds = materialButtonToggleGroup.getCheckedButtonIds();
                // Example: with R.id.isMuted among the checked ids, enabledFlow receives true;
                // unchecking it sends false.
                Boolean bl = checkedIds.contains(Integer.valueOf(R.id.isMuted));
                bgImageViewModel.enabledFlow.setValue(bl);
                return;
        }
    }
}
