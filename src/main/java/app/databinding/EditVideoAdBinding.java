/*
 * Binds the edit_video_ad_fragment layout, which exposes one Button named ad and one EditVideoAdVm
 * variable. A subclass supplies setVm, and setVariable routes BR.vm to it. inflate and bind create
 * or look up the binding through the base class with the default DataBindingUtil component.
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
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm;

import binding.ViewDataBinding;

public abstract class EditVideoAdBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected EditVideoAdVm mVm;
    public final Button ad;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setVm(EditVideoAdVm vm);

    public EditVideoAdBinding(Object bindingComponent, View root, Button ad) {
        super(2, root, bindingComponent);
        this.ad = ad;
    }

  /**
   * Returns whatever the subclass last stored in mVm. This class never writes the field itself, so
   * the value is null until setVm has stored a model.
   */
  @Nullable
  public EditVideoAdVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.vm is left for another binding: the method returns false and leaves mVm
    // unchanged.
    if (BR.vm == variableId) {
      setVm((EditVideoAdVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditVideoAdBinding>inflateInternal(inflater, R.layout.edit_video_ad_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditVideoAdBinding>inflateInternal(inflater, R.layout.edit_video_ad_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditVideoAdBinding bind(@NonNull View view) {
    return (EditVideoAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_video_ad_fragment);
  }
}
