/*
 * Mirrors whether the edit-boundary button is checked into the shape editor's view model, both in
 * its ad controller and in its shape state.
 */
package ue;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShape0Fragment;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

public final class EditShapeBoundaryToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final EditShape0Fragment fragment;
    public EditShapeBoundaryToggleListener(EditShape0Fragment fragment) { this.fragment = fragment; }
    // Pushes the edit-boundary toggle state into the view model.
    @Override public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        EditShapeVm vm = fragment.getViewModel();
        // Reads the group's whole checked set rather than checkedId and isChecked, so a change to
        // any button in the group re-syncs this flag.
        boolean contains = group.getCheckedButtonIds().contains(R.id.show_edit_boundary);
        vm.getPl().getAdController().setShowEditBoundary(contains);
        vm.getShapeState().setSelected(contains);
    }
}
