/*
 * Abstract binding for edit_shape_rotate_fragment that holds a nested SpectrumControlsBinding and
 * an EditShapeVm variable. Subclasses implement setViewModel. setVariable forwards the viewModel
 * id there, and the static helpers inflate or bind the layout through the default binding
 * component.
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
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

public abstract class EditShapeBinding6 extends ViewDataBinding {

    public static final int ZERO;

    /**
     * A separate binding object for the nested controls. Its views and variables are reached
     * through this field, not through this class's setVariable.
     */
    public final SpectrumControlsBinding spectrumControls;
    protected EditShapeVm viewModel;

    static {
        ZERO = 0;
    }

    public EditShapeBinding6(Object bindingComponent, View root, SpectrumControlsBinding spectrumControls) {
        // The count 4, root and component go straight to the base constructor before the nested
        // binding is stored.
        super(4, root, bindingComponent);
        this.spectrumControls = spectrumControls;
    }

    public abstract void setViewModel(EditShapeVm viewModel);

  @Nullable
  public EditShapeVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only the viewModel id, returning true. Any other id returns false, and a non-null
    // value that is not an EditShapeVm fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((EditShapeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditShapeBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditShapeBinding6>inflateInternal(inflater, R.layout.edit_shape_rotate_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditShapeBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<EditShapeBinding6>inflateInternal(inflater, R.layout.edit_shape_rotate_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditShapeBinding6 bind(@NonNull View view) {
    // Only valid for views of edit_shape_rotate_fragment, because of the cast on the result.
    return (EditShapeBinding6) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_shape_rotate_fragment);
  }
}
