/*
 * Mirrors a toggle group's checked buttons into three anchor flags on an
 * EditCaptionAdvancedFragment's view model.
 */
package app.fragment.base;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionAdvancedFragment;

public final class CaptionAnchorToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final EditCaptionAdvancedFragment fragment;

    public CaptionAnchorToggleListener(EditCaptionAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        EditCaptionAdvancedFragment frag = fragment;

        // All three flags are recomputed from the group's full checked set on every callback, and
        // checkedId and isChecked are ignored. For example, with only anchorCenter checked they
        // become false, true, false.
        frag.getViewModel().captionAnchorLeft.setValue(group.getCheckedButtonIds().contains(R.id.anchorLeft));
        frag.getViewModel().captionAnchorCenter.setValue(group.getCheckedButtonIds().contains(R.id.anchorCenter));
        frag.getViewModel().captionAnchorRight.setValue(group.getCheckedButtonIds().contains(R.id.anchorRight));
    }
}
