/*
 * Binds a shape-edit view model to a root FrameLayout with one included relative touch pad,
 * handing the view model's size arrow pad to the pad binding as its item. Pending work is kept in
 * the dirtyFlags bitfield under synchronized(this). setViewModel ORs in bit 2, a field-0 change
 * from the pad ORs in bit 1, and n() overwrites the field with bit 4. h() takes and clears the
 * bits and sets the pad's item only when bit 2 or 4 was pending. It then always executes the pad's
 * own bindings, so a pass with only bit 1 still runs the pad's pass.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;
import obvelin.TouchPadControls;

/**
 * Shape edit binding. It feeds the view model's size arrow pad into the included touch pad.
 */
public final class EditShapeBinding2 extends AbstractEditShapeBinding {
    /**
     * Two binding slots. The touch pad include is under the root (slot 0) and stored at index 1.
     */
    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(2);
    
    static {
        // The arrays match by position: the include tag name, index 1 where the constructor reads
        // the pad's binding, and the layout resource, all under root slot 0.
        includedLayouts.a(0,
                new String[] {"relative_touch_pad_include"},
                new int[] {1},
                new int[] {R.layout.relative_touch_pad_include});
    }
    
    /**
     * Starts with every bit set (-1), so any check before the first reset sees pending work.
     */
    public long dirtyFlags = -1L;
    
    public final FrameLayout boundView0;
    
    public EditShapeBinding2(
            d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(
                bindingComponent, root, 2, includedLayouts, null));
    }
    
    // Index 0 holds the root layout, index 1 the included touch pad binding.
    private EditShapeBinding2(
            d1.e_2 bindingComponent, View root, Object[] bindings) {
        // The object at index 1 must be a TouchPadBinding, or this cast throws ClassCastException.
        super(bindingComponent, root, (TouchPadBinding) bindings[1]);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        // The child's back-reference is set so its changes reach this binding.
        d1.k_2 containedBinding = this.touchPadBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Resets the flags to the full-rebind state, so the first pass pushes the pad item.
        n();
    }
    
    @Override
    public final void h() {
        long dirtyFlags;
        // The swap under one lock keeps bits set by another thread mid-pass for the next pass
        // rather than losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditShapeVm editShapeVm = this.viewModel;
        // Mask 6 covers bit 2 (view model set) and bit 4 (full rebind). Bit 1 alone does not
        // re-push the item.
        long j = dirtyFlags & 6L;
        TouchPadControls controls = null;
        // Worked values: a pad change followed by setViewModel gives 1 | 2 = 3, and 3 & 6 = 2 sets
        // the item; a pad change alone gives 1 & 6 = 0 and the item is left as it was.
        if (j != 0L) {
            // A null view model binds a null item into the pad.
            if (editShapeVm != null) {
                controls = editShapeVm.getSizeArrowPad();
            }
        }
        if (j != 0L) {
            this.touchPadBinding.setItem(controls);
        }
        // The child pass always runs.
        executeBindingsOn(this.touchPadBinding);
    }
    
    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        // Pending work in the included pad counts as pending here.
        if (this.touchPadBinding.l()) return true;
        return false;
    }
    
    @Override
    public final void n() {
        synchronized (this) {
            // Bit 4 marks a full rebind. Plain assignment replaces any pending bits.
            this.dirtyFlags = 4L;
        }
        this.touchPadBinding.n();
        s();
    }
    
    @Override
    public final boolean q(int localFieldID, int fieldID, Object obj) {
        // Local field 0, the included pad, is the only observed object; other ids return false and
        // set no bit.
        switch (localFieldID) {
            case 0:
                return this.onChangeTouchPad((TouchPadBinding) obj, fieldID);
        }
        return false;
    }
    
    private boolean onChangeTouchPad(
            TouchPadBinding iface, int fieldID) {
        switch (fieldID) {
            case 0:
                // Bit 1 records a change from the included pad. Only field 0 is reacted to.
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
        // The owner is forwarded so the included pad shares this lifecycle.
        super.v(owner);
        this.touchPadBinding.v(owner);
    }
    
    @Override
    public final void setViewModel(EditShapeVm editShapeVm) {
        // The view model is stored before bit 2 is set, so the pass that bit triggers reads the
        // new value.
        this.viewModel = editShapeVm;
        synchronized (this) {
            // Bit 2 marks the view model as changed. Mask 6 picks it up on the next pass.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
