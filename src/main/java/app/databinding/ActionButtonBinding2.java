/*
 * Abstract binding for the holder_track_service_killed_notice layout. It keeps the inflated
 * actionButton and a ServiceKilledTrackItem variable, and a subclass that implements setItem
 * decides how that item reaches the views. Callers create the layout through the static inflate
 * methods or attach to an existing view with bind, then hand the item over through setItem or the
 * generic setVariable.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import app.trackitems.ServiceKilledTrackItem;

public abstract class ActionButtonBinding2 extends d1.k_2 {

  public final Button actionButton;

  protected ServiceKilledTrackItem item;

  public ActionButtonBinding2(Object _bindingComponent, View _root, Button actionButton) {
    super(0, _root, _bindingComponent);
    this.actionButton = actionButton;
  }

  public abstract void setItem(ServiceKilledTrackItem item);

  @Nullable
  public ServiceKilledTrackItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the BR.item id is accepted; any other id returns false and changes nothing. A non-null
    // value of another type fails the cast.
    if (BR.item == variableId) {
      setItem((ServiceKilledTrackItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ActionButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActionButtonBinding2>inflateInternal(inflater, R.layout.holder_track_service_killed_notice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActionButtonBinding2>inflateInternal(inflater, R.layout.holder_track_service_killed_notice, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to ActionButtonBinding2, so the view is expected to come from
   * holder_track_service_killed_notice.
   */
  public static ActionButtonBinding2 bind(@NonNull View view) {
    return (ActionButtonBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_service_killed_notice);
  }
}
