package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

import binding.ViewDataBinding;

/**
 * Base for the background image binding, with one image view and 1 observable slot.
 */
public abstract class SimpleEditBgImageAbstractBinding extends ViewDataBinding {
    protected SimpleEditBgImageVm mVm;
    public final ImageView image;

    public SimpleEditBgImageAbstractBinding(Object bindingComponent, View root, ImageView image) {
        super(1, root, bindingComponent);
        this.image = image;
    }

    public abstract void setVm(SimpleEditBgImageVm vm);

  @Nullable
  public SimpleEditBgImageVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((SimpleEditBgImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditBgImageAbstractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditBgImageAbstractBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_file_not_selected, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditBgImageAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleEditBgImageAbstractBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_file_not_selected, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditBgImageAbstractBinding bind(@NonNull View view) {
    return (SimpleEditBgImageAbstractBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_bg_image_file_not_selected);
  }
}
