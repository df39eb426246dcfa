package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.trackitems.TrackActions;

/**
 * Base binding carrying a track item and a Boolean value; field count comes from the subclass.
 */
public abstract class ItemStateBinding extends ViewDataBinding {

    public TrackActions item;
    public Boolean value;

    public ItemStateBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TrackActions item);

    public abstract void setValue(Boolean value);
}
