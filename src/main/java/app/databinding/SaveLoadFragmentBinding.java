/*
 * Declares the binding for the holder_save_button layout, which exposes saveButton and holds one
 * SaveLoadVm variable set through the abstract setVm. Instances come from either inflate overload
 * or from bind on an existing view.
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

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

public abstract class SaveLoadFragmentBinding extends d1.k_2 {

    public final Button saveButton;
    protected SaveLoadVm vm;

    public SaveLoadFragmentBinding(final Object o, final View view, final Button saveButton) {
        super(1, view, o);
        this.saveButton = saveButton;
    }

    public abstract void setVm(final SaveLoadVm vm);

  /**
   * Null until a vm has been stored in the protected vm field.
   */
  @Nullable
  public SaveLoadVm getVm() {
    return vm;
  }

  @NonNull
  public static SaveLoadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SaveLoadFragmentBinding>inflateInternal(inflater, R.layout.holder_save_button, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller adds the returned root to the hierarchy.
   */
  @NonNull
  public static SaveLoadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SaveLoadFragmentBinding>inflateInternal(inflater, R.layout.holder_save_button, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needs a view inflated from holder_save_button and uses the default binding component.
   */
  public static SaveLoadFragmentBinding bind(@NonNull View view) {
    return (SaveLoadFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_save_button);
  }
}
