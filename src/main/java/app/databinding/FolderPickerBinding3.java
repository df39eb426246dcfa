/*
 * Binds the folder picker layout: a browse button, plus a recycler view that the base binding
 * receives. The public constructor maps three view slots and hands the array to a private
 * constructor, so the super call can take the recycler view from slot 2. A full rebind attaches
 * the click listener. Each click reads the current view model and passes its pick-request object
 * and its view model scope to CoroutineKtKt.signal.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.CoroutineKtKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

public final class FolderPickerBinding3 extends FolderPickerBinding2 implements ClickListener.ClickCallback {

    /** views binding */
    public final Button browseButton;

    /** click listener */
    public final ClickListener clickListener;

    /** id to index map */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /** pending rebind flags: 0x1 vm changed, 0x2 full rebind */
    public long dirtyFlags = -1L;

    static {
        // The recycler view has an id rather than a binding tag, so this entry tells mapBindings
        // to put the view with R.id.rv_folders into slot 2.
        idToIndex.put(R.id.rv_folders, 2);
    }

    public FolderPickerBinding3(DataBindingComponent bindingComponent, View root) {
        // Mapping runs before the private constructor because the slots must exist for the super
        // call, which has to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idToIndex));
    }

    private FolderPickerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, (RecyclerView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        browseButton = ((Button) bindings[1]);
        browseButton.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVm(FolderPickerVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flag 0x1 from setVm is cleared here without any view change; only a full rebind sets the
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.browseButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(android.view.View callbackArg0, int ignore) {
        // localize variables for thread safety
        final FolderPickerVm vm = mVm;
        // With no view model set, a click does nothing.
        if (vm != null) {
            CoroutineKtKt.signal(vm.getPickRequests(), ViewModelKt.getViewModelScope(vm));
        }
    }

}
