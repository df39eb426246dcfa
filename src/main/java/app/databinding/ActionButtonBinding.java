/*
 * Binds the crash-notice row layout to a CrashNoticeItem: inflate or bind produce the concrete
 * binding, and setItem, called directly or through setVariable, hands the item to it. The class
 * holds only the row's action button and the last item; drawing the item is left to the subclass.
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
import android.widget.Button;

import databinding.ViewDataBinding;
import app.trackitems.CrashNoticeItem;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    protected CrashNoticeItem item;

    public ActionButtonBinding(Object _bindingComponent, View _root,
            Button actionButton) {
        // Passes 0 as the observed-field count, so the row reacts only to setItem and not to any
        // flow or observable it registers.
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
    }

    public abstract void setItem(CrashNoticeItem item);

  @Nullable
  public CrashNoticeItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the item variable id is taken; any other id returns false so the caller learns the
    // variable was not applied, and a null item is passed on as null.
    if (BR.item == variableId) {
      setItem((CrashNoticeItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.holder_track_crash_notice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.holder_track_crash_notice, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActionButtonBinding bind(@NonNull View view) {
    return (ActionButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_crash_notice);
  }
}
