package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Adds nothing to its base; it only passes the constructor arguments through.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    public LayoutBinding(final int n, final View view, final Object obj) {
        super(obj, view, n);
    }
}
