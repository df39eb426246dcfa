package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a switch bound to a nullable Boolean flag.
 */
public abstract class AbstractSwitchBinding extends ViewDataBinding {
    public Boolean flag;
    
    public AbstractSwitchBinding(
            int i, View rootView, Object obj) {
        super(obj, rootView, i);
    }
    
    public abstract void setFlag(Boolean flag);
}
