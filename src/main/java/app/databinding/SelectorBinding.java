package app.databinding;

import android.view.View;

import app.ui2.KeyedItem;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings whose variable is a KeyedItem. The subclass sets the number of observable
 * slots.
 */
public abstract class SelectorBinding extends ViewDataBinding {
    public KeyedItem mItemVm;

    public abstract void setItemVm(KeyedItem itemVm);

    public SelectorBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
