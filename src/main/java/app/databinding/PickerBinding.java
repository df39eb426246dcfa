package app.databinding;

import android.view.View;

import app.trackitems.ImageTrackVm;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings whose variable is an ImageTrackVm.
 */
public abstract class PickerBinding extends ViewDataBinding {
    public ImageTrackVm mItemVm;

    public abstract void setItemVm(ImageTrackVm itemVm);

    public PickerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
