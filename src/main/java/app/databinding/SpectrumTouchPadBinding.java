/*
 * Hosts an included touch-pad layout inside a frame and feeds it the TouchPadControls held by a
 * ZenviNiaVm. setVm stores the model in both this class's vm and the base class's spectrumVm, sets
 * bit 0x2 and requests a rebind. executeBindings then passes vm.touchPadControls to the included
 * binding and runs that binding's own pass. The lifecycle owner, invalidation and pending-binding
 * checks are all forwarded to the include.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import obvelin.TouchPadControls;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public final class SpectrumTouchPadBinding extends ZenviNiaPanelBaseBinding {

    /**
     * Two view slots: slot 0 the container and slot 1 the included touch-pad layout, which becomes
     * the base class's spectrumView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0,
            new String[] {"relative_touch_pad_include"},
            new int[] {1},
            new int[] {R.layout.relative_touch_pad_include});
    }
    /**
     * Dirty bits: 0x1 observed field change, 0x2 vm set, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout touchPadContainer;
    protected ZenviNiaVm vm;

    public SpectrumTouchPadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SpectrumTouchPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TouchPadBinding) bindings[1]);
        this.touchPadContainer = (FrameLayout) bindings[0];
        this.touchPadContainer.setTag(null);
        setContainedBinding(this.spectrumView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZenviNiaVm vm = this.vm;
        // Mask 0x6 covers a new vm and a full invalidation; with no vm the include is given a null
        // item.
        long vmDirty = dirtyFlags & 0x6L;
        TouchPadControls vmTouchPadControls = vmDirty != 0L && vm != null ? vm.touchPadControls : null;
        if (vmDirty != 0L) {
            spectrumView.setItem(vmTouchPadControls);
        }
        // Runs after setItem, so the include binds the item it was just given in the same pass.
        executeBindingsOn(spectrumView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (spectrumView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in the 0x6 mask, so a full invalidation sends the touch-pad controls
            // again.
            mDirtyFlags = 0x4L;
        }
        spectrumView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local id 0 with field id 0 sets a dirty bit; anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        spectrumView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(@Nullable ZenviNiaVm vm) {
        this.vm = vm;
        this.spectrumVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
