/*
 * One toggle-group listener serves two screens, chosen by kind. Kind 0 mirrors whether
 * show_edit_boundary is checked into a caption view model's edit state and caption style. Any
 * other kind mirrors whether isFilled is checked into a shape view model's filled value.
 */
package app.fragment.base;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaption0Fragment;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeStyleFragment;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    // 0: edit-boundary toggle of the caption screen, otherwise: fill toggle of the shape style screen
    public final int kind;
    /**
     * This is cast to EditCaption0Fragment for kind 0 and to EditShapeStyleFragment otherwise. A
     * mismatch throws ClassCastException on the first callback.
     */
    public final Fragment fragment;

    public ToggleCheckListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (kind) {
            case 0: {
                EditCaption0Fragment frag = (EditCaption0Fragment) fragment;

                EditCaptionVm vm = frag.getViewModel();
                // Recomputed from the group's checked set on each callback, independent of which
                // button changed.
                boolean isShowEditboundary = group.getCheckedButtonIds().contains(R.id.show_edit_boundary);
                vm.editState.showEditBoundary.set(isShowEditboundary);
                vm.captionStyle.setSelected(isShowEditboundary);
                break;
            }

            default: {
                EditShapeStyleFragment frag = (EditShapeStyleFragment) fragment;

                EditShapeVm vm = frag.getViewModel();
                // Autoboxed before being passed to setValue.
                Boolean isFilled = group.getCheckedButtonIds().contains(R.id.isFilled);
                vm.filled.setValue(isFilled);
                break;
            }
        }
    }
}
