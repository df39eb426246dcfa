/*
 * Declares the binding for the holder_folder layout, which carries two variables, a FolderListener
 * and a FolderPickerVm. Each has a getter here and an abstract setter that a concrete subclass
 * implements. There are no view fields; callers reach the binding through inflate or bind and then
 * set both variables.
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

import app.ui.picker_folder.FolderListener;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

public abstract class FolderPickerBinding extends d1.k_2 {

    protected FolderListener listener;
    protected FolderPickerVm vm;

    public FolderPickerBinding(final int n, final View view, final Object obj) {
        super(n, view, obj);
    }

    public abstract void setListener(final FolderListener listener);

    public abstract void setVm(final FolderPickerVm vm);

  /**
   * Returns whatever the listener field holds, which is null until something assigns it.
   */
  @Nullable
  public FolderListener getListener() {
    return listener;
  }

  @Nullable
  public FolderPickerVm getVm() {
    return vm;
  }

  @NonNull
  public static FolderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FolderPickerBinding>inflateInternal(inflater, R.layout.holder_folder, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FolderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FolderPickerBinding>inflateInternal(inflater, R.layout.holder_folder, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component and the holder_folder layout id to bind an existing view.
   */
  public static FolderPickerBinding bind(@NonNull View view) {
    return (FolderPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_folder);
  }
}
