package app.databinding;

import android.view.View;

import app.ui.WatchVideoAndHideAdsVm;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings whose variable is a WatchVideoAndHideAdsVm.
 */
public abstract class SelectBinding extends ViewDataBinding {
    public WatchVideoAndHideAdsVm mItemVm;

    public abstract void setItemVm(WatchVideoAndHideAdsVm itemVm);

    public SelectBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
