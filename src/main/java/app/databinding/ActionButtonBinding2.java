package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import app.trackitems.ServiceKilledTrackItem;

/**
 * Abstract binding for a single action button bound to a ServiceKilledTrackItem.
 */
public abstract class ActionButtonBinding2 extends ViewDataBinding {

  public final Button actionButton;

  public ServiceKilledTrackItem item;

  public ActionButtonBinding2(Object _bindingComponent, View _root, Button actionButton) {
    // No observable local fields, so only explicit setItem calls trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }

  public abstract void setItem(ServiceKilledTrackItem item);
}
