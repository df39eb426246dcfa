/*
 * Declares the binding for the edit_image_rotate_fragment layout, which holds the included
 * imagePanel binding and one EditImageVm variable. Instances come from inflate or bind; the vm
 * then arrives through setVm, either directly or via setVariable under BR.vm.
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

public abstract class EditImageBinding2 extends d1.k_2 {

    public static final int NO_ID = 0;
    public final SpectrumControlsBinding imagePanel;
    protected EditImageVm vm;

    public EditImageBinding2(final Object o, final View view, final SpectrumControlsBinding imagePanel) {
        super(o, view, 4);
        this.imagePanel = imagePanel;
    }

    public abstract void setVm(final EditImageVm vm);

  @Nullable
  public EditImageVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.vm. The cast to EditImageVm throws ClassCastException for a value
    // of another type, while null is passed through to setVm.
    if (BR.vm == variableId) {
      setVm((EditImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * With attachToRoot true the new views go under root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static EditImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditImageBinding2>inflateInternal(inflater, R.layout.edit_image_rotate_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditImageBinding2>inflateInternal(inflater, R.layout.edit_image_rotate_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from edit_image_rotate_fragment.
   */
  public static EditImageBinding2 bind(@NonNull View view) {
    return (EditImageBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_rotate_fragment);
  }
}
