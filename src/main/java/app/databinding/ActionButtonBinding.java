package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import app.trackitems.CrashNoticeItem;

/**
 * Binding for the crash notice action button. It observes no local fields and only carries the
 * item.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public CrashNoticeItem item;

    public ActionButtonBinding(Object _bindingComponent, View _root,
            Button actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setItem(CrashNoticeItem item);

}
