/*
 * Abstract binding for the image-size edit layout, whose only held view is an included touch pad
 * binding; the EditImageVm is supplied through the abstract setVm and read back with getVm.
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

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import databinding.ViewDataBinding;

public abstract class EditImageBinding4 extends ViewDataBinding {

    public static final int NO_ID = 0;

    protected EditImageVm vm;

    public final TouchPadBinding touchPad;

    public EditImageBinding4(Object _bindingComponent, View _root,
            TouchPadBinding touchPad) {
        super(1, _root, _bindingComponent);
        // The touch pad is a binding object of its own, so its variables and rebinding go through
        // it, not through this class.
        this.touchPad = touchPad;
    }

    public abstract void setVm(EditImageVm vm);

  @Nullable
  public EditImageVm getVm() {
    return vm;
  }

  @NonNull
  public static EditImageBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditImageBinding4>inflateInternal(inflater, R.layout.edit_image_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditImageBinding4 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditImageBinding4>inflateInternal(inflater, R.layout.edit_image_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditImageBinding4 bind(@NonNull View view) {
    // The view must come from edit_image_size_fragment, the layout id passed along with it.
    return (EditImageBinding4) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_size_fragment);
  }
}
