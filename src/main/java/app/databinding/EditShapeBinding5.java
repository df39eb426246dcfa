/*
 * Binds the edit_shape_position_fragment layout, which exposes a nested TouchPadBinding and
 * carries one EditShapeVm variable. The model has two names: getVm/setVm, and
 * getViewModel/setViewModel, which only forward to the first pair. Both names therefore reach the
 * same subclass setter and the same mVm field. setVariable accepts only BR.vm, and inflate and
 * bind use the default DataBindingUtil component.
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

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import binding.ViewDataBinding;

public abstract class EditShapeBinding5 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected EditShapeVm mVm;
    public final TouchPadBinding touchPad;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditShapeBinding5(Object bindingComponent, View root, TouchPadBinding touchPad) {
        super(bindingComponent, root, 1);
        this.touchPad = touchPad;
    }

    public abstract void setVm(EditShapeVm vm);

    /** The view model under the name that its fragment sets. */
    public EditShapeVm getViewModel() { return getVm(); }
    /**
     * Forwards to the abstract setVm, so whatever the subclass does on a model change happens
     * under either name.
     */
    public void setViewModel(EditShapeVm vm) { setVm(vm); }

  @Nullable
  public EditShapeVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // setViewModel has no variable id of its own. Only BR.vm is recognised here, and any other id
    // returns false.
    if (BR.vm == variableId) {
      setVm((EditShapeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditShapeBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditShapeBinding5>inflateInternal(inflater, R.layout.edit_shape_position_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditShapeBinding5 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditShapeBinding5>inflateInternal(inflater, R.layout.edit_shape_position_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditShapeBinding5 bind(@NonNull View view) {
    return (EditShapeBinding5) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_shape_position_fragment);
  }
}
