/*
 * A shared checked-change listener for two toggle groups, chosen by an integer. It casts the held
 * fragment to the expected type, reads the group's current set of checked ids, and writes the
 * resulting booleans into that fragment's view model. The checkedId and isChecked arguments are
 * ignored, so each event re-derives every flag from the whole group.
 */
package app.editimage.init;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageColorBalanceFragment;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadFragment;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

public final class ToggleGroupListener
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Selects the branch. The held fragment must match it, or the cast in onButtonChecked throws a
     * ClassCastException.
     */
    public final int type;
    public final Fragment fragment;
    public ToggleGroupListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // type 0 is the color balance fragment, anything else the save/load fragment
        switch (type) {
            case 0: {
                EditImageColorBalanceFragment colorBalanceFragment = (EditImageColorBalanceFragment)
                        this.fragment;
                EditImageVm editImageVm = colorBalanceFragment.getViewModel();
                // Each of the three flags follows its own button. For example, with only mode 1
                // checked, top is false, center is true and bottom is false.
                Boolean checked = group.getCheckedButtonIds().contains(
                        R.id.isColorBalanceMode0Checked);
                editImageVm.isAlignTop().setValue(checked);
                editImageVm = colorBalanceFragment.getViewModel();
                checked = group.getCheckedButtonIds().contains(
                        R.id.isColorBalanceMode1Checked);
                editImageVm.isAlignCenter().setValue(checked);
                editImageVm = colorBalanceFragment.getViewModel();
                checked = group.getCheckedButtonIds().contains(
                        R.id.isColorBalanceMode2Checked);
                editImageVm.isAlignBottom().setValue(checked);
                return;
            }
            default: {
                SaveLoadFragment saveLoadFragment = (SaveLoadFragment) this.fragment;
                SaveLoadVm saveLoadVm = saveLoadFragment.getViewModel();
                // The select-all state is true only while the oldestFirst button is in the checked
                // set.
                Boolean checked = group.getCheckedButtonIds().contains(
                        R.id.oldestFirst);
                saveLoadVm.getSelectAllState().setValue(checked);
                return;
            }
        }
    }
}
