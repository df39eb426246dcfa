/*
 * Keeps the edit-boundary display in step with a toggle group. On every checked change it tests
 * whether the show_edit_boundary button is checked and passes that flag to the view model's ad
 * controller and editor.
 */
package app.editimage.init;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImage0Fragment;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

public final class EditBoundaryToggleListener
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final EditImage0Fragment fragment;
    public EditBoundaryToggleListener(EditImage0Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        EditImage0Fragment this$0 = fragment;
        EditImageVm editImageVm = this$0.getViewModel();
        // Reads the group's current checked set rather than isChecked, so an event from any button
        // in the group recomputes the same flag.
        boolean checked = group.getCheckedButtonIds().contains(
                R.id.show_edit_boundary);
        editImageVm.getPl().getAdController().setShowEditBoundary(checked);
        // The edited image shows its edit boundary while the flag is on.
        editImageVm.getEditor().setSelected(checked);
    }
}
