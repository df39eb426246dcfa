/*
 * Declares the binding for the image color-adjust screen: a crop button, four
 * SpectrumControlsBinding includes for width, height, rotation and flip, and an EditImageVm
 * variable. Subclasses supply setViewModel and setVariable forwards the variable slot to it. The
 * inflate and bind helpers fix the layout to edit_image_color_adjust_fragment and use the default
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
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

public abstract class EditImageBinding6 extends d1.k_2 {
    public static final int DEFAULT_ID;
    protected EditImageVm viewModel;
    public final Button cropButton;
    public final SpectrumControlsBinding widthBinding;
    public final SpectrumControlsBinding heightBinding;
    public final SpectrumControlsBinding rotateBinding;
    public final SpectrumControlsBinding flipBinding;

    static {
        DEFAULT_ID = 0;
    }

    public EditImageBinding6(Object bindingComponent, View root,
        Button cropButton, SpectrumControlsBinding widthBinding, SpectrumControlsBinding heightBinding,
        SpectrumControlsBinding rotateBinding, SpectrumControlsBinding flipBinding) {
        super(8, root, bindingComponent);
        this.cropButton = cropButton;
        this.widthBinding = widthBinding;
        this.heightBinding = heightBinding;
        this.rotateBinding = rotateBinding;
        this.flipBinding = flipBinding;
    }

    public abstract void setViewModel(EditImageVm viewModel);

  @Nullable
  public EditImageVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((EditImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditImageBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditImageBinding6>inflateInternal(inflater, R.layout.edit_image_color_adjust_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditImageBinding6 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditImageBinding6>inflateInternal(inflater, R.layout.edit_image_color_adjust_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static EditImageBinding6 bind(@NonNull View view) {
    return (EditImageBinding6) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_color_adjust_fragment);
  }
}
