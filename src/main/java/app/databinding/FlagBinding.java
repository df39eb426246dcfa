package app.databinding;

import android.view.View;

import binding.ViewDataBinding;

/**
 * Base binding carrying one Boolean value; field count comes from the subclass.
 */
public abstract class FlagBinding extends ViewDataBinding {

    public Boolean value;

    public FlagBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setValue(Boolean value);
}
