/*
 * Abstract base for the navigation menu header binding. It holds one MainVm variable, and
 * setVariable routes BR.vm to the abstract setVm. Unlike the fixed-count bindings, the constructor
 * receives its observed local field count from the subclass; MainFragmentBinding, for one, passes
 * 2. The static helpers inflate or bind navigation_menu_header with the default component.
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

import com.ixvinix.visualizationvideomaker.ui.MainVm;

import databinding.ViewDataBinding;

public abstract class MainBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    protected MainVm vm;

    public abstract void setVm(MainVm mainVm);

    /**
     * The first argument is forwarded to the superclass as the number of local field slots the
     * subclass will observe.
     */
    public MainBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

  @Nullable
  public MainVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.vm only. A value that is not a MainVm fails the cast, and null is handed to setVm.
    if (BR.vm == variableId) {
      setVm((MainVm) variable);
    } else {
      // Returns false for ids this header does not declare.
      return false;
    }
    return true;
  }

  @NonNull
  public static MainBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates navigation_menu_header, optionally attaching it to root.
    return ViewDataBinding.<MainBindingBase>inflateInternal(inflater, R.layout.navigation_menu_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MainBindingBase>inflateInternal(inflater, R.layout.navigation_menu_header, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view from navigation_menu_header, and casts the returned binding to this type.
   */
  public static MainBindingBase bind(@NonNull View view) {
    return (MainBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.navigation_menu_header);
  }
}
