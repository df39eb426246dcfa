/*
 * Base data binding for the edit_image_color_filter_fragment layout, holding an EditImageVm but no
 * view references. The constructor forwards its arguments to the superclass unchanged. Instances
 * come from inflate or bind with the default binding component, and setVariable hands only BR.vm
 * values to the abstract setVm.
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

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

public abstract class EditImageBinding7 extends d1.k_2 {
    public static final int NO_FLAGS = 0;
    protected EditImageVm imageVm;

    public abstract void setVm(EditImageVm image);

    /**
     * Unlike the bindings that take views, this constructor only forwards the local field count,
     * root and component, in the order the superclass takes them.
     */
    public EditImageBinding7(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public EditImageVm getVm() {
    return imageVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((EditImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditImageBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditImageBinding7>inflateInternal(inflater, R.layout.edit_image_color_filter_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditImageBinding7 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditImageBinding7>inflateInternal(inflater, R.layout.edit_image_color_filter_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditImageBinding7 bind(@NonNull View view) {
    return (EditImageBinding7) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_color_filter_fragment);
  }
}
