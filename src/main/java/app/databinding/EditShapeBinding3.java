/*
 * Binds the edit_shape_color_fragment layout to an EditShapeVm and exposes one nested
 * ColorPanelBinding as colorInclude. An instance comes from inflate or bind, and the vm reaches
 * the abstract setVm either directly, through setVariable with BR.vm, or through the setViewModel
 * alias. getVm and getViewModel both read mVm.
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

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

public abstract class EditShapeBinding3 extends d1.k_2 {
    public static final int ZERO;
    public final ColorPanelBinding colorInclude;
    protected EditShapeVm mVm;

    static {
        ZERO = 0;
    }

    /**
     * The ColorPanelBinding argument is stored as colorInclude, giving callers direct access to
     * the nested binding.
     */
    public EditShapeBinding3(Object _bindingComponent, View _root, ColorPanelBinding shapeBinding) {
        super(_bindingComponent, _root, 1);
        this.colorInclude = shapeBinding;
    }
    public abstract void setVm(EditShapeVm vm);

    /** The view model under the name that its fragment sets. */
    public EditShapeVm getViewModel() { return getVm(); }
    /**
     * Forwards to the abstract setVm, so both names reach the same subclass implementation.
     */
    public void setViewModel(EditShapeVm vm) { setVm(vm); }

  @Nullable
  public EditShapeVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.vm. Any other id is refused with false, and a mistyped object
    // throws at the cast.
    if (BR.vm == variableId) {
      setVm((EditShapeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditShapeBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditShapeBinding3>inflateInternal(inflater, R.layout.edit_shape_color_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditShapeBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attaching, so layout parameters from a container are not
    // applied here.
    return ViewDataBinding.<EditShapeBinding3>inflateInternal(inflater, R.layout.edit_shape_color_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditShapeBinding3 bind(@NonNull View view) {
    return (EditShapeBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_shape_color_fragment);
  }
}
