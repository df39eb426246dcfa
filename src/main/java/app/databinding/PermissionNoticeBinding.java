/*
 * Declares the base type for the permission-notice layout's binding. It holds the bound
 * PermissionNotice and the message text view and leaves setItem to a concrete subclass. It also
 * offers inflate and bind helpers that use the default binding component with
 * R.layout.permission_notice.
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
import android.widget.TextView;

import databinding.ViewDataBinding;

import app.ui.PermissionNotice;

public abstract class PermissionNoticeBinding extends ViewDataBinding {
    protected PermissionNotice item;

    public final TextView messageView;

    public PermissionNoticeBinding(Object bindingComponent, View rootView, TextView messageView) {
        super(bindingComponent, rootView, 0);
        this.messageView = messageView;
    }

    public abstract void setItem(PermissionNotice item);

  @Nullable
  public PermissionNotice getItem() {
    return item;
  }

  /**
   * Only the item variable id is accepted. It is cast and routed to setItem, and any other id
   * returns false without changing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((PermissionNotice) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PermissionNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The generic call casts whatever binding the inflation produces for this layout to
    // PermissionNoticeBinding.
    return ViewDataBinding.<PermissionNoticeBinding>inflateInternal(inflater, R.layout.permission_notice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate above, but with no parent view and without attaching.
    return ViewDataBinding.<PermissionNoticeBinding>inflateInternal(inflater, R.layout.permission_notice, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PermissionNoticeBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (PermissionNoticeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.permission_notice);
  }
}
