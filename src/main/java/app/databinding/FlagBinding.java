package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding carrying one Boolean value; field count comes from the subclass.
 */
public abstract class FlagBinding extends ViewDataBinding {

    public Boolean value;

    public FlagBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setValue(Boolean value);
}
