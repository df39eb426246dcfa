package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm;

/**
 * Holds the caption size editor's touch pad include as sizeSlider, together with the vm.
 */
public abstract class SimpleEditCaptionSizeBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final RelativeTouchPadBinding sizeSlider;
    public SimpleEditCaptionSizeVm vm;

    public SimpleEditCaptionSizeBinding(final Object o, final View view, final RelativeTouchPadBinding sizeSlider) {
        super(o, view, 1);
        this.sizeSlider = sizeSlider;
    }

    public abstract void setVm(final SimpleEditCaptionSizeVm vm);
}
