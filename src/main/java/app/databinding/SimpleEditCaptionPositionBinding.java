/*
 * Concrete SimpleEditCaptionPositionBindingBase for a FrameLayout root that includes
 * relative_touch_pad_include. It hands the vm's TouchPadControls controller to the included touch
 * pad binding and forwards the lifecycle owner to it. Bit 0x1 marks a change on local field 0, 0x2
 * a new vm and 0x4 a full rebind. The bits are kept in mDirtyFlags under a lock and consumed by
 * h().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import obvelin.TouchPadControls;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm;

public final class SimpleEditCaptionPositionBinding extends SimpleEditCaptionPositionBindingBase {

    public static final d1.k_2.e_2 sIncludes = new d1.k_2.e_2(2);
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    // The short names of invalidateAll, requestRebind and notifyPropertyChanged that this binding calls.



    static {
        // The root at index 0 includes relative_touch_pad_include as slot 1, which the constructor
        // casts to RelativeTouchPadBinding.
        sIncludes.a(0, new String[]{"relative_touch_pad_include"}, new int[]{1}, new int[]{R.layout.relative_touch_pad_include});
    }

    public SimpleEditCaptionPositionBinding(final d1.e_2 bindingComponent, final View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 2, sIncludes, null));
    }

    private SimpleEditCaptionPositionBinding(final d1.e_2 bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (RelativeTouchPadBinding) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included layout reports its changes to this binding
        final d1.k_2 touchPad = this.touchPadInclude;
        if (touchPad != null) {
            setContainedBinding(touchPad);
        }
        view.setTag(R.id.dataBinding, this);
        this.n();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SimpleEditCaptionPositionVm vm = this.vm;
        // 0x6 covers a new vm and a full rebind. For example, after setVm the flags are 0x2 and
        // 0x2 & 0x6 is non-zero, so the include gets vm.controller, or null when the vm is null.
        final long n = dirtyFlags & 0x6L;
        final TouchPadControls controller = n != 0L && vm != null ? vm.controller : null;
        if (n != 0L) {
            this.touchPadInclude.setItem(controller);
        }
        this.touchPadInclude.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the touch pad include also counts as pending here.
        return this.touchPadInclude.l();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags become exactly 0x4, replacing any pending bits.
            this.mDirtyFlags = 4L;
        }
        this.touchPadInclude.n();
        this.s();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only local field 0 with fieldId 0 sets a bit (0x1); every other combination returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.touchPadInclude.v(lifecycleOwner);
    }

    @Override
    public final void setVm(final SimpleEditCaptionPositionVm simpleEditCaptionPositionVm) {
        this.vm = simpleEditCaptionPositionVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.f(13);
        this.s();
    }
}
