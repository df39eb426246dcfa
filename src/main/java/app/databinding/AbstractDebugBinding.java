/*
 * Base binding for the debug_fragment layout that holds one DebugVm variable. A concrete subclass,
 * created through inflate or bind, implements setViewModel. setVariable routes the BR.viewModel id
 * there, so generic data-binding code can set the view model by id.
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

import com.ixvinix.visualizationvideomaker.ui.debug.DebugVm;

import binding.ViewDataBinding;

public abstract class AbstractDebugBinding extends ViewDataBinding {
    public static final int ZERO;
    protected DebugVm mViewModel;

    static {
        ZERO = 0;
    }

    public abstract void setViewModel(DebugVm viewModel);

    public AbstractDebugBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

  @Nullable
  public DebugVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.viewModel; other ids return false with no change. A non-DebugVm
    // value throws on the cast, while null is forwarded.
    if (BR.viewModel == variableId) {
      setViewModel((DebugVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractDebugBinding>inflateInternal(inflater, R.layout.debug_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractDebugBinding>inflateInternal(inflater, R.layout.debug_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractDebugBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated debug_fragment view using the default binding
    // component, and casts it to this type.
    return (AbstractDebugBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.debug_fragment);
  }
}
