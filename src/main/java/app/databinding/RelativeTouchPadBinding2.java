/*
 * Hosts an included touch-pad layout inside a frame container and passes the view model's
 * touch-pad controls to that child binding. setVm marks the model dirty, and executeBindings hands
 * vm.touchPad to the child before flushing the child's own pending bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the child, so both bindings update together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import obvelin.TouchPadControls;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public final class RelativeTouchPadBinding2 extends ZenviNiaPanelBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root slot (0) includes one layout, relative_touch_pad_include, whose binding is
        // placed at index 1 of the mapped array.
        sIncludes.setIncludes(0,
                new String[] {"relative_touch_pad_include"},
                new int[] {1},
                new int[] {R.layout.relative_touch_pad_include});
    }
    // views
    public final FrameLayout touchPadContainer;
    protected ZenviNiaVm mVm;

    public RelativeTouchPadBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private RelativeTouchPadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the included child binding, passed to the base type, which exposes it as
        // spectrumRenderer. Index 0 is the container.
        super(bindingComponent, root, (TouchPadBinding) bindings[1]);
        this.touchPadContainer = (FrameLayout) bindings[0];
        this.touchPadContainer.setTag(null);
        setContainedBinding(this.spectrumRenderer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZenviNiaVm vm = mVm;
        // 0x6 is vm (0x2) plus initial (0x4). A change reported by the child (0x1) is not in this
        // mask, so it does not trigger setItem.
        long vmFlags = dirtyFlags & 0x6L;
        TouchPadControls vmTouchPad = vmFlags != 0L && vm != null ? vm.touchPad : null;
        if (vmFlags != 0L) {
            this.spectrumRenderer.setItem(vmTouchPad);
        }
        // Runs even when no bit here is set, so the child always flushes its own pending changes.
        executeBindingsOn(spectrumRenderer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's bits or the child's are set.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (spectrumRenderer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Leaves only 0x4 set and invalidates the child as well, so both rebind fully on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        spectrumRenderer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0, the child binding, is ever reported here. Field id 0 sets 0x1, which no
        // mask in executeBindings reads.
        TouchPadBinding touchPad = (TouchPadBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner as this binding.
        spectrumRenderer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(ZenviNiaVm Vm) {
        this.mVm = Vm;
        // The model is also stored in the base type's spectrumVm field.
        this.spectrumVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: spectrumRenderer
        0x2L: vm
        0x4L: initial binding
    */
}
