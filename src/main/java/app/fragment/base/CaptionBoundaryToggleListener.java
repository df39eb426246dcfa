package app.fragment.base;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaption0Fragment;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Keeps the stored edit-boundary setting and the edited caption's boundary in step with the
 * toggle group of the main caption screen.
 */
public final class CaptionBoundaryToggleListener
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final EditCaption0Fragment fragment;

    public CaptionBoundaryToggleListener(EditCaption0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        EditCaptionVm vm = fragment.getViewModel();
        boolean checked = group.getCheckedButtonIds().contains(R.id.show_edit_boundary);
        vm.editorState.showEditBoundary.set(checked);
        // The edited caption shows its edit boundary while the setting is on.
        vm.captionStyle.setSelected(checked);
    }
}
