package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Abstract base for the caption edit screen. It holds the caption and style lists plus the vm.
 */
public abstract class EditCaptionBinding8 extends ViewDataBinding {
    public static final int ZERO;
    public final RecyclerView mCaptionList;
    public final RecyclerView mStyleList;
    public EditCaptionVm mVm;

    static {
        ZERO = 0;
    }

    public EditCaptionBinding8(Object _bindingComponent, View _root, RecyclerView captionList, RecyclerView styleList) {
        // Declares no local observable fields (count 0), so no vm observables are tracked through
        // q().
        super(_bindingComponent, _root, 0);
        this.mCaptionList = captionList;
        this.mStyleList = styleList;
    }
    public abstract void setVm(EditCaptionVm vm);

}
