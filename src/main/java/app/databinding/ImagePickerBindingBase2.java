package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm;

public abstract class ImagePickerBindingBase2
        extends ViewDataBinding {

    // ViewModel field
    protected ImagePickerVm viewModel;

    /**
     * Forwards localFieldCount as the number of observable slots the subclass may register.
     */
    public ImagePickerBindingBase2(int localFieldCount, View root, Object bindingComponent) {
        super(
                bindingComponent, root, localFieldCount
        );
    }

    public abstract void setViewModel(ImagePickerVm viewModel);

    /** The field-change hook under the argument order the Impl overrides; no slot is observed. */
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    // The view model and the binding calls under the names the image picker's binding uses for
    // this include.
    public void setVm(ImagePickerVm vm) {
        setViewModel(vm);
    }

    /**
     * executeBindingsOn(this): the include runs its own pass; executePendingBindings would hand the
     * call back to the parent that is running, which then schedules itself again without end.
     */
    public void i() {
        executeBindingsOn(this);
    }

    public boolean l() {
        return hasPendingBindings();
    }

    public void n() {
        invalidateAll();
    }

    public void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

  @Nullable
  public ImagePickerVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ImagePickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ImagePickerBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ImagePickerBindingBase2>inflateInternal(inflater, R.layout.image_picker_pixabay_link, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePickerBindingBase2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ImagePickerBindingBase2>inflateInternal(inflater, R.layout.image_picker_pixabay_link, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ImagePickerBindingBase2 bind(@NonNull View view) {
    return (ImagePickerBindingBase2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_picker_pixabay_link);
  }
}
