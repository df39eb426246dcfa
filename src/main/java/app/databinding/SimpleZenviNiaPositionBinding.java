/*
 * Abstract binding for simple_edit_spectrum_position_fragment that holds a nested TouchPadBinding
 * and a SimpleZenviNiaPositionVm variable. Subclasses implement setViewModel. setVariable routes
 * the viewModel id there, and inflate or bind create instances from the layout with the default
 * binding component.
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
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm;

public abstract class SimpleZenviNiaPositionBinding extends ViewDataBinding {

    public static final int ZERO;

    /**
     * The nested binding for the touch pad; its own variables are set through this object.
     */
    public final TouchPadBinding touchPad;
    /** The pad under the name the Impl uses. */
    public final TouchPadBinding touchPadBinding;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null before that call.
     */
    protected SimpleZenviNiaPositionVm viewModel;

    static {
        ZERO = 0;
    }

    public SimpleZenviNiaPositionBinding(Object bindingComponent, View root, TouchPadBinding touchPad) {
        // The count 1 is passed to the base constructor. Both pad fields are then assigned the
        // same object, so they always refer to one binding and can be used interchangeably.
        super(1, root, bindingComponent);
        this.touchPad = touchPad;
        this.touchPadBinding = touchPad;
    }

    public abstract void setViewModel(SimpleZenviNiaPositionVm viewModel);

  @Nullable
  public SimpleZenviNiaPositionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the viewModel id. Other ids return false, and a non-null variable of
    // another type fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleZenviNiaPositionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleZenviNiaPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleZenviNiaPositionBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleZenviNiaPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<SimpleZenviNiaPositionBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleZenviNiaPositionBinding bind(@NonNull View view) {
    // Valid only for views inflated from simple_edit_spectrum_position_fragment, because of the
    // cast.
    return (SimpleZenviNiaPositionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_spectrum_position_fragment);
  }
}
