package app.databinding;

import android.view.View;

import app.folderpicker.FolderListener;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

/**
 * Keeps a folder listener and a vm. Each has its own setter for a concrete subclass to implement.
 */
public abstract class FolderPickerBinding extends d1.k_2 {

    public FolderListener listener;
    public FolderPickerVm vm;

    public FolderPickerBinding(final int n, final View view, final Object obj) {
        super(n, view, obj);
    }

    public abstract void setListener(final FolderListener listener);

    public abstract void setVm(final FolderPickerVm vm);
}
