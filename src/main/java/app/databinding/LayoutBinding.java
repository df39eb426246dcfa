package app.databinding;

import android.view.View;

/**
 * Adds nothing to its base; it only passes the constructor arguments through.
 */
public abstract class LayoutBinding extends d1.k_2 {

    public LayoutBinding(final int n, final View view, final Object obj) {
        super(n, view, obj);
    }
}
