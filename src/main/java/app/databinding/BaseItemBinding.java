/*
 * Declares the abstract binding for the permission notice card: it holds the card's one label
 * TextView and a PermissionNotice variable, and leaves setVm to subclasses. The inflate and bind
 * helpers all resolve against R.layout.permission_notice_card with the default data binding
 * component. setVariable routes the vm id to setVm.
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
import android.widget.TextView;

public abstract class BaseItemBinding extends d1.k_2 {

    // variables
    protected app.ui.PermissionNotice vm;

    // views
    public final TextView labelText;

    public BaseItemBinding(Object component, View view, TextView labelText) {
        super(0, view, component);
        this.labelText = labelText;
    }

    public abstract void setVm(app.ui.PermissionNotice vm);

    /** The notice under the setter name the audio picker's binding uses for this include. */
    public void setNotice(app.ui.PermissionNotice notice) {
        setVm(notice);
    }

  @Nullable
  public app.ui.PermissionNotice getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((app.ui.PermissionNotice) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root with attachToRoot false gives the card the root's layout params without
    // adding it to the root.
    return ViewDataBinding.<BaseItemBinding>inflateInternal(inflater, R.layout.permission_notice_card, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BaseItemBinding>inflateInternal(inflater, R.layout.permission_notice_card, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves against the same permission_notice_card layout id as the inflate helpers, and casts
   * the result to this type.
   */
  public static BaseItemBinding bind(@NonNull View view) {
    return (BaseItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.permission_notice_card);
  }
}
