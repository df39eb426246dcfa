/*
 * Binds the folder_picker_dialog layout to a FolderPickerVm and exposes its single RecyclerView as
 * mRecyclerView. An instance comes from inflate or bind. The vm then goes in through setVm or
 * setVariable, and getVm returns it from mVm, while the list view is left for the caller to give
 * an adapter.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

public abstract class FolderPickerBinding2 extends d1.k_2 {
    public static final int ZERO;
    protected FolderPickerVm mVm;
    public final RecyclerView mRecyclerView;

    static {
        ZERO = 0;
    }

    /**
     * The only view argument is the RecyclerView, kept as mRecyclerView so callers can set its
     * adapter and layout manager.
     */
    public FolderPickerBinding2(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        super(0, _root, _bindingComponent);
        this.mRecyclerView = recyclerView;
    }
    public abstract void setVm(FolderPickerVm vm);

  @Nullable
  public FolderPickerVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the BR.vm id is accepted. Other ids return false and leave the binding as it was.
    if (BR.vm == variableId) {
      setVm((FolderPickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static FolderPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FolderPickerBinding2>inflateInternal(inflater, R.layout.folder_picker_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The caller gets an unattached root and must place it in a container itself, for example as
    // dialog content.
    return ViewDataBinding.<FolderPickerBinding2>inflateInternal(inflater, R.layout.folder_picker_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static FolderPickerBinding2 bind(@NonNull View view) {
    return (FolderPickerBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folder_picker_dialog);
  }
}
