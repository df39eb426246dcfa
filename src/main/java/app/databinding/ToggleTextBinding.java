/*
 * Shows or hides a single text view according to the fontTrack StateFlow of an ImageTrackVm,
 * passing its value to bindVisibilityOrHide. The flow is subscribed as local field 0, so each
 * emission reaches onFieldChange, sets bit 0x1 and triggers another pass. Replacing the model
 * through setItemVm or setViewModel sets bit 0x2, which moves the subscription to the new model's
 * flow.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.billing.BindingAdaptersKt;
import app.trackitems.ImageTrackVm;
import kotlinx.coroutines.flow.StateFlow;

public final class ToggleTextBinding extends PickerBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ToggleTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ToggleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and the fontTrack subscription uses it.
        super(1, root, bindingComponent);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x4 makes the first pass subscribe to the flow and apply its current value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageTrackVm viewModel = mViewModel;
        Boolean viewModelFontTrackGetValue = null;

        // 0x7 means any of the three bits is set; a flow emission, a model swap and a full
        // invalidation all recompute the same value.
        if ((dirtyFlags & 0x7L) != 0) {
                StateFlow<Boolean> viewModelFontTrack = null;
                if (viewModel != null) {
                    // read viewModel.fontTrack
                    viewModelFontTrack = viewModel.fontTrack;
                }
                // A null model unsubscribes from any earlier flow and leaves the value null for
                // the adapter.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFontTrack);
                if (viewModelFontTrack != null) {
                    viewModelFontTrackGetValue = viewModelFontTrack.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.mboundView0, viewModelFontTrackGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so other ids return false.
        switch (localFieldId) {
            case 0 :
                // a field id of 0 means that every property changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ImageTrackVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setItemVm(@Nullable ImageTrackVm itemVm) {
        // The same model is kept in the inherited mItemVm and, through setViewModel, in
        // mViewModel.
        this.mItemVm = itemVm;
        setViewModel(itemVm);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fontTrack
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
