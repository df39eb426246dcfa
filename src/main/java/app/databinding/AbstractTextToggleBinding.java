package app.databinding;

import android.view.View;

/**
 * Base for a toggle bound to a nullable Boolean flag and a text label.
 */
public abstract class AbstractTextToggleBinding extends d1.k_2 {
    public Boolean flag;
    public String text;
    
    public AbstractTextToggleBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setFlag(Boolean flag);
    
    public abstract void setText(String text);
}
