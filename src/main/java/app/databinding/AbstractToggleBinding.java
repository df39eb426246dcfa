package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a toggle bound to a nullable Boolean flag.
 */
public abstract class AbstractToggleBinding extends ViewDataBinding {
    public Boolean flag;
    
    public AbstractToggleBinding(
            int i, View rootView, Object obj) {
        super(obj, rootView, i);
    }
    
    public abstract void setFlag(Boolean flag);
}
