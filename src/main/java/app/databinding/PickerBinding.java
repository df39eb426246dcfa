package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import app.trackitems.ImageTrackVm;
import binding.ViewDataBinding;

/**
 * Base for item bindings whose variable is an ImageTrackVm.
 */
public abstract class PickerBinding extends ViewDataBinding {
    protected ImageTrackVm mItemVm;

    public abstract void setItemVm(ImageTrackVm itemVm);

    /** The view model under the name that the Impl reads; setItemVm sets it too. */
    protected ImageTrackVm mViewModel;

    public abstract void setViewModel(ImageTrackVm viewModel);

    public PickerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public ImageTrackVm getItemVm() {
    return mItemVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.itemVm == variableId) {
      setItemVm((ImageTrackVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PickerBinding>inflateInternal(inflater, R.layout.holder_track_image_empty, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PickerBinding>inflateInternal(inflater, R.layout.holder_track_image_empty, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PickerBinding bind(@NonNull View view) {
    return (PickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_image_empty);
  }
}
