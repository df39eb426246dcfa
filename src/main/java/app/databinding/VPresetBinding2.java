/*
 * Binds a preset list layout whose only view is a RecyclerView and which applies no values.
 * executeBindings only clears the dirty flags. invalidateAll sets the flags to 2 and requests a
 * rebind, so hasPendingBindings reports true until the next pass clears them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

public final class VPresetBinding2 extends PresetListBinding {
    public long mDirtyFlags;
    /** The dirty flags and the list under the names that the mapper uses. */
    public long dirtyFlags;
    public final RecyclerView recyclerView;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is read or applied; clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setVm(VPresetVm vm) {}

    // A single slot, and slot 0 must be the RecyclerView.
    public VPresetBinding2(DataBindingComponent bindingComponent, View root) {
        // After the delegated constructor runs, the flags are set to all ones and then to 2 by
        // invalidateAll. presetList is the same list the other constructor passed to the
        // superclass.
        this(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.presetList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public VPresetBinding2(Object bindingComponent, View root, RecyclerView presetList) {
        super(bindingComponent, root, presetList);
        this.recyclerView = presetList;
    }
}
