package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.folderpicker.FolderListener;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

/**
 * Keeps a folder listener and a vm. Each has its own setter for a concrete subclass to implement.
 */
public abstract class FolderPickerBinding extends ViewDataBinding {

    public FolderListener listener;
    public FolderPickerVm vm;

    public FolderPickerBinding(final int n, final View view, final Object obj) {
        super(obj, view, n);
    }

    public abstract void setListener(final FolderListener listener);

    public abstract void setVm(final FolderPickerVm vm);
}
