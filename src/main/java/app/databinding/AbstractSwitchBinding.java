package app.databinding;

import android.view.View;

/**
 * Base for a switch bound to a nullable Boolean flag.
 */
public abstract class AbstractSwitchBinding extends d1.k_2 {
    public Boolean flag;
    
    public AbstractSwitchBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setFlag(Boolean flag);
}
