/*
 * Listener for a MaterialButtonToggleGroup that writes whether the italics button is checked into
 * the isItalics value of a SimpleEditCaptionStyleFragment's view model.
 */
package app.fragment.base;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
// The caption editor's style screen (mode 0) has its own listeners: its case is kept as text.
/*
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionStyleFragment;
*/
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleFragment;

public final class ItalicsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final int mode;
    public final Fragment fragment;

    /**
     * The fragment must be a SimpleEditCaptionStyleFragment for every mode value, or the cast in
     * onButtonChecked throws ClassCastException.
     */
    public ItalicsToggleListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (mode) {
            /*
            case 0: {
                var fragment = (EditCaptionStyleFragment) this.fragment;
                fragment.getViewModel().isItalics.setValue(group.getCheckedButtonIds().contains(R.id.isItalics));
                break;
            }
            */
            default: {
                var fragment = (SimpleEditCaptionStyleFragment) this.fragment;
                // Reads the group's whole checked set rather than checkedId or isChecked, so the
                // stored value matches the group after the change; unchecking isItalics drops it
                // from the set and stores false.
                fragment.getViewModel().isItalics.setValue(group.getCheckedButtonIds().contains(R.id.isItalics));
                break;
            }
        }
    }

}
