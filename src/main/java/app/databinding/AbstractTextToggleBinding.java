package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a toggle bound to a nullable Boolean flag and a text label.
 */
public abstract class AbstractTextToggleBinding extends ViewDataBinding {
    public Boolean flag;
    public String text;
    
    public AbstractTextToggleBinding(
            int i, View rootView, Object obj) {
        super(obj, rootView, i);
    }
    
    public abstract void setFlag(Boolean flag);
    
    public abstract void setText(String text);
}
