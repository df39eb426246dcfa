package app.databinding;

import android.view.View;

/**
 * Base for a toggle bound to a nullable Boolean flag.
 */
public abstract class AbstractToggleBinding extends d1.k_2 {
    public Boolean flag;
    
    public AbstractToggleBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setFlag(Boolean flag);
}
