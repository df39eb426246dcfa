/*
 * Abstract binding for holder_track_mute_icon that carries two variables: a TrackActions item and
 * a Boolean value. Subclasses implement setItem and setValue, which store into the protected
 * fields that the getters read. setVariable picks the setter by variable id, and inflate or bind
 * create instances for the layout through the default component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import binding.ViewDataBinding;
import app.trackitems.TrackActions;

public abstract class ItemStateBinding extends ViewDataBinding {

    protected TrackActions item;
    /**
     * Boxed Boolean, so it may be null as well as true or false; null is also what getValue
     * returns before setValue is called.
     */
    protected Boolean value;

    public ItemStateBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setItem(TrackActions item);

    public abstract void setValue(Boolean value);

  @Nullable
  public TrackActions getItem() {
    return item;
  }

  @Nullable
  public Boolean getValue() {
    return value;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The item id is checked first, then the value id; either match returns true. Any other id
    // returns false and sets nothing, and a variable of the wrong type for the chosen setter fails
    // its cast.
    if (BR.item == variableId) {
      setItem((TrackActions) variable);
    } else if (BR.value == variableId) {
      setValue((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater, R.layout.holder_track_mute_icon, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater, R.layout.holder_track_mute_icon, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemStateBinding bind(@NonNull View view) {
    // The view must come from holder_track_mute_icon for the cast to succeed.
    return (ItemStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_mute_icon);
  }
}
