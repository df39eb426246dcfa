package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding for an item with a single label view; subclasses supply setVm.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    // variables
    public com.google.android.gms.internal.ads.p4_2 vm;

    // views
    public final TextView labelText;

    public BaseItemBinding(Object component, View view, TextView labelText) {
        super(component, view, 0);
        this.labelText = labelText;
    }

    public abstract void setVm(com.google.android.gms.internal.ads.p4_2 vm);

}
