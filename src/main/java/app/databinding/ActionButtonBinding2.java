package app.databinding;

import android.view.View;
import android.widget.Button;

import app.trackitems.ServiceKilledTrackItem;

/**
 * Abstract binding for a single action button bound to a ServiceKilledTrackItem.
 */
public abstract class ActionButtonBinding2 extends d1.k_2 {

  public final Button actionButton;

  public ServiceKilledTrackItem item;

  public ActionButtonBinding2(Object _bindingComponent, View _root, Button actionButton) {
    // No observable local fields, so only explicit setItem calls trigger a rebind.
    super(0, _root, _bindingComponent);
    this.actionButton = actionButton;
  }

  public abstract void setItem(ServiceKilledTrackItem item);
}
