/*
 * Listener that copies a MaterialButtonToggleGroup's checked state into view-model flags, with
 * mode choosing the fragment type. Mode 1 means a ZenviNiaCustomTextureFragment and its three
 * color-balance flags; any other value means a SimpleEditCaptionStyleFragment and its isBold flag.
 */
package app.fragment.base;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
// The caption editor's style screen (mode 0) no longer uses this listener: its case is kept as text.
/*
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionStyleFragment;
*/
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaCustomTextureFragment;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionStyleFragment;

public final class StyleToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final int mode;
    public final Fragment fragment;

    /**
     * The fragment passed in has to match mode, because onButtonChecked casts it without checking
     * and a mismatch throws ClassCastException.
     */
    public StyleToggleListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (mode) {
            /*
            case 0: {
                var fragment = (EditCaptionStyleFragment) this.fragment;
                // Bold is true exactly when the button with id isBold is among the checked ids.
                fragment.getViewModel().isBold.setValue(group.getCheckedButtonIds().contains(R.id.isBold));
                break;
            }
            */
            case 1: {
                var fragment = (ZenviNiaCustomTextureFragment) this.fragment;
                // On every event, each of the three flags is recomputed from the full checked set.
                // With only isColorBalanceMode1Checked checked, the flags become false, true,
                // false.
                fragment.getViewModel().isColorBalanceMode0Checked.setValue(
                        group.getCheckedButtonIds().contains(R.id.isColorBalanceMode0Checked));
                fragment.getViewModel().isColorBalanceMode1Checked.setValue(
                        group.getCheckedButtonIds().contains(R.id.isColorBalanceMode1Checked));
                fragment.getViewModel().isColorBalanceMode2Checked.setValue(
                        group.getCheckedButtonIds().contains(R.id.isColorBalanceMode2Checked));
                break;
            }
            default: {
                var fragment = (SimpleEditCaptionStyleFragment) this.fragment;
                // checkedId and isChecked are ignored. Unchecking isBold removes it from the
                // group's checked ids, so false is stored no matter which button fired.
                fragment.getViewModel().isBold.setValue(group.getCheckedButtonIds().contains(R.id.isBold));
                break;
            }
        }
    }

}
