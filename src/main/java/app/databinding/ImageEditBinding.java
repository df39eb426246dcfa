/*
 * Binds an EditImageVm to a FrameLayout whose only bound content is an included relative touch pad
 * layout. setVm and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then hands the vm's size arrow pad controls to the touch pad include and runs that include's own
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvinix.visualizationvideomaker.BR;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import obvelin.TouchPadControls;

public final class ImageEditBinding extends EditImageBinding4 {
    /**
     * Two slots: the root FrameLayout at 0 and the touch pad include at 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[]{"relative_touch_pad_include"}, new int[]{1},
                new int[]{R.layout.relative_touch_pad_include});
    }

    public final android.widget.FrameLayout mboundView0;

    public ImageEditBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ImageEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                java.lang.Object[] bindings) {
        // Slot 1 holds the include's binding, which the superclass keeps as touchPad.
        super(bindingComponent, root, (TouchPadBinding) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.touchPad);
        setRootTag(root);
        // Runs last, so the first full pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so changes made during binding wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TouchPadControls vmSizeArrowPad = null;
        EditImageVm vm = this.vm;

        // 0x6 means a new vm (0x2) or a full pass (0x4). A null vm sends a null item to the touch
        // pad.
        if ((dirtyFlags & 0x6L) != 0) {

                // read vm.sizeArrowPad
                vmSizeArrowPad = (vm != null) ? vm.getSizeArrowPad() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.touchPad.setItem(vmSizeArrowPad);
        }
        // Runs the include's pending bindings after its item has been updated.
        executeBindingsOn(touchPad);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending if this binding's bits or the include's bindings are outstanding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (touchPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because it is part of the only mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        touchPad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other object type fails the cast, while null is let through.
        if (BR.vm == variableId) {
            setVm((EditImageVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification for local id 0 sets bit 0x1; other field ids
                // return false.
                if (fieldId == BR._all) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include.
        touchPad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVm(@Nullable EditImageVm Vm) {
        // Only the superclass field is set here, and executeBindings reads the vm from it.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Holds all ones only until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relative touch pad include
        flag 1 (0x2L): vm
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
