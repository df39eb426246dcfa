package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The flag is a boxed Boolean, so null is a third possible state that subclasses must handle.
 */
public abstract class AbstractBooleanBinding extends ViewDataBinding {
    public Boolean mFlag;

    public abstract void setFlag(Boolean flag);

    public AbstractBooleanBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
