/*
 * Binds a caption-edit view model to a root FrameLayout with one included color picker, passing
 * the view model's position pad down as the picker's item. All pending work lives in the
 * dirtyFlags bitfield, which is read and written under synchronized(this). setViewModel ORs in bit
 * 2, a field-0 change reported by the picker ORs in bit 1, and n() overwrites the field with bit
 * 4. h() takes and clears the bits, sets the picker's item only when bit 2 or 4 was pending, and
 * then always executes the picker's own bindings. l() reports pending work while any bit is set or
 * the picker has pending bindings.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import app.colorgrid.ColorPickerViewModel;

/**
 * Caption edit binding. It feeds the view model's position pad into the included color picker
 * layout.
 */
public final class EditCaptionBinding7 extends
        AbstractEditCaptionBinding {
    /**
     * Two binding slots. The color picker include lives under slot 0 (the root) and is stored at
     * index 1.
     */
    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(2);
    
    static {
        // The three arrays line up by position: the include's tag name, the index 1 at which the
        // constructor later reads its binding, and its layout resource, all registered under root
        // slot 0.
        includedLayouts.a(0,
                new String[] {"color_picker_include"},
                new int[] {1},
                new int[] {R.layout.color_picker_include});
    }
    
    /**
     * Starts with every bit set (-1), so any check before the first reset sees pending work.
     */
    public long dirtyFlags = -1L;
    
    public final FrameLayout boundView0;
    
    public EditCaptionBinding7(
            d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(
                bindingComponent, root, 2, includedLayouts, null));
    }
    
    // Index 0 holds the root layout, index 1 the included color picker binding.
    private EditCaptionBinding7(
            d1.e_2 bindingComponent, View root, Object[] bindings) {
        // The object at index 1 must be a ColorPanelBinding, or this cast throws
        // ClassCastException before any field is set.
        super(bindingComponent, root, (ColorPanelBinding) bindings[1]);
        // The back-reference is set before the root is tagged, so the child can report changes
        // here from the start.
        ViewDataBinding containedBinding = this.colorInclude;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Resets the flags to the full-rebind state, so the first pass pushes the item into the
        // picker.
        n();
    }
    
    @Override
    public final void h() {
        long dirtyFlags;
        // Taking and zeroing the flags under one lock means a bit set by another thread during
        // this pass survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditCaptionVm editCaptionVm = this.viewModel;
        // Mask 6 covers bit 2 (view model set) and bit 4 (full rebind). Bit 1 alone does not
        // re-push the item.
        long j = dirtyFlags & 6L;
        ColorPickerViewModel colorPickerViewModel = null;
        // Worked values: after the constructor (4) and setViewModel (4 | 2 = 6), 6 & 6 = 6 pushes
        // the item; a picker change alone leaves 1, and 1 & 6 = 0 skips it.
        if (j != 0L) {
            // A null view model binds a null item into the picker.
            if (editCaptionVm != null) {
                colorPickerViewModel = editCaptionVm.getPositionPad();
            }
        }
        if (j != 0L) {
            this.colorInclude.setItem(colorPickerViewModel);
        }
        // The child pass always runs, regardless of this binding's own bits.
        executeBindingsOn(this.colorInclude);
    }
    
    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        // Pending work inside the included picker counts as pending for this binding.
        if (this.colorInclude.hasPendingBindings()) return true;
        return false;
    }
    
    @Override
    public final void n() {
        synchronized (this) {
            // Bit 4 marks a full rebind. Plain assignment replaces any pending bits.
            this.dirtyFlags = 4L;
        }
        // invalidateAll() on the picker makes a reset here also rebind everything inside the
        // included layout.
        this.colorInclude.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean q(int localFieldID, int fieldID, Object obj) {
        // Only local field 0, the included picker, is observed; any other id returns false and
        // leaves the flags unchanged.
        switch (localFieldID) {
            case 0:
                return this.onChangeColorPicker((ColorPanelBinding) obj, fieldID);
        }
        return false;
    }
    
    private boolean onChangeColorPicker(
            ColorPanelBinding iface, int fieldID) {
        switch (fieldID) {
            case 0:
                // Bit 1 records a change from the included picker. Only field 0 is reacted to.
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
        // The owner is forwarded so the included picker shares this lifecycle.
        super.v(owner);
        this.colorInclude.setLifecycleOwner(owner);
    }
    
    @Override
    public final void setViewModel(EditCaptionVm editCaptionVm) {
        this.viewModel = editCaptionVm;
        synchronized (this) {
            // Bit 2 marks the view model as changed. Mask 6 picks it up on the next pass.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
