/*
 * Concrete binding for a position screen that passes the view model's position touch pad controls
 * to an included TouchPadBinding. dirtyFlags uses bit 1 for changes reported from the touch pad
 * binding, bit 2 for setViewModel and bit 4 from n(). h() takes and clears them and calls setItem
 * only when bit 2 or bit 4 is set. n(), l() and v() also forward to the touch pad binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionVm;
import obvelin.TouchPadControls;

public final class SimpleZenviNiaPositionBinding2
        extends SimpleZenviNiaPositionBinding {
    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(2);
    
    static {
        // Registers relative_touch_pad_include at slot 1, which the constructor casts to
        // TouchPadBinding.
        includedLayouts.a(0,
                new String[] {"relative_touch_pad_include"},
                new int[] {1},
                new int[] {R.layout.relative_touch_pad_include});
    }
    
    /**
     * Replaced by 4 when n() runs at the end of construction.
     */
    public long dirtyFlags = -1L;
    
    public final FrameLayout boundView0;
    
    public SimpleZenviNiaPositionBinding2(
            d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(
                bindingComponent, root, 2, includedLayouts, null));
    }
    
    // Index 0 holds the root layout, index 1 the included touch pad binding.
    private SimpleZenviNiaPositionBinding2(
            d1.e_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0 must hold a FrameLayout and slot 1 a TouchPadBinding, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, (TouchPadBinding) bindings[1]);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        d1.k_2 containedBinding = this.touchPadBinding;
        // Registered as a contained binding only when slot 1 held one.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Runs last so that touchPadBinding is assigned before n() forwards to it.
        n();
    }
    
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimpleZenviNiaPositionVm viewModel = this.viewModel;
        // Mask 6 covers bits 2 and 4, so bit 1 alone leaves setItem uncalled. For example, flags
        // of 4 after construction give j = 4, so getPositionPad is read, or null is used when
        // there is no view model.
        long j = dirtyFlags & 6L;
        TouchPadControls controls = null;
        if (j != 0L) {
            if (viewModel != null) {
                controls = viewModel.getPositionPad();
            }
        }
        if (j != 0L) {
            this.touchPadBinding.setItem(controls);
        }
        // Runs on every pass regardless of the flags.
        this.touchPadBinding.i();
    }
    
    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        // Reports pending if this binding has bits set or the touch pad binding's l() returns
        // true.
        if (this.touchPadBinding.l()) return true;
        return false;
    }
    
    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.touchPadBinding.n();
        s();
    }
    
    @Override
    public final boolean q(int localFieldID, int fieldID, Object obj) {
        // Local field 0 is the included touch pad binding, and any other local id returns false.
        switch (localFieldID) {
            case 0:
                return this.onChangeTouchPad((TouchPadBinding) obj, fieldID);
        }
        return false;
    }
    
    private boolean onChangeTouchPad(TouchPadBinding iface, int fieldID) {
        // Field id 0 sets bit 1 and returns true. Other ids return false and leave the flags
        // unchanged.
        switch (fieldID) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
    
    @Override
    public final void v(LifecycleOwner owner) {
        // The same owner is passed to the touch pad binding after the superclass has it.
        super.v(owner);
        this.touchPadBinding.v(owner);
    }
    
    @Override
    public final void setViewModel(SimpleZenviNiaPositionVm simpleZenviNiaPositionVm) {
        // The field is written before bit 2 is set, so a pass that sees the bit reads the new view
        // model.
        this.viewModel = simpleZenviNiaPositionVm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        f(13);
        s();
    }
}
