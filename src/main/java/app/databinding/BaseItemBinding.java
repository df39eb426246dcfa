package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base binding for an item with a single label view; subclasses supply setVm.
 */
public abstract class BaseItemBinding extends d1.k_2 {

    // variables
    public com.google.android.gms.internal.ads.p4_2 vm;

    // views
    public final TextView labelText;

    public BaseItemBinding(Object component, View view, TextView labelText) {
        super(0, view, component);
        this.labelText = labelText;
    }

    public abstract void setVm(com.google.android.gms.internal.ads.p4_2 vm);

}
