package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

/**
 * Abstract base for the folder picker. It holds a single RecyclerView and the vm.
 */
public abstract class FolderPickerBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public FolderPickerVm mVm;
    public final RecyclerView mRecyclerView;

    static {
        ZERO = 0;
    }

    public FolderPickerBinding2(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        // Declares 0 local observable fields, so only setVm drives rebinding.
        super(_bindingComponent, _root, 0);
        this.mRecyclerView = recyclerView;
    }
    public abstract void setVm(FolderPickerVm vm);

}
