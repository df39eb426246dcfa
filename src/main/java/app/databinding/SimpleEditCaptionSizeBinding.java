package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm;

/**
 * Holds the caption size editor's touch pad include as sizeSlider, together with the vm.
 */
public abstract class SimpleEditCaptionSizeBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    public final RelativeTouchPadBinding sizeSlider;
    public SimpleEditCaptionSizeVm vm;

    public SimpleEditCaptionSizeBinding(final Object o, final View view, final RelativeTouchPadBinding sizeSlider) {
        super(1, view, o);
        this.sizeSlider = sizeSlider;
    }

    public abstract void setVm(final SimpleEditCaptionSizeVm vm);
}
