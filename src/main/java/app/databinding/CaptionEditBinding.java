/*
 * Binds an EditCaptionVm to a layout that holds one MaterialSwitch and two included layouts, a
 * compact slider and a color picker panel. setVm, invalidateAll and onFieldChange do not touch
 * views. Each only ORs a bit into mDirtyFlags under the object lock, and most of them also request
 * a rebind. executeBindings later takes a snapshot of those bits, re-reads only the vm members
 * whose bits are set, pushes the results into the views and then lets both includes run their own
 * bindings. The switch is two-way: its checked state comes from vm.alignedRightState, and the
 * inverse listener writes user toggles back into that flow.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.BR;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import app.colorgrid.ColorPickerViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.SliderViewModel;

public final class CaptionEditBinding extends EditCaptionBinding4 {
    /**
     * Four slots, matching the view count that the public constructor passes to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

    static {
        // Declares that the root view (index 0) contains slider_compact at binding index 2 and
        // color_picker_include at index 3. The private constructor reads the include bindings from
        // those slots.
        sIncludes.setIncludes(0, new String[]{"slider_compact", "color_picker_include"}, new int[]{2, 3},
                new int[]{R.layout.slider_compact, R.layout.color_picker_include});
    }

    // Writes the switch's checked state back to vm.alignedRightState
    public final androidx.databinding.InverseBindingListener enabledSwitchCheckedAttrChanged =
            new androidx.databinding.InverseBindingListener() {
        // Copies the switch's new checked state into vm.alignedRightState. With no vm, or a null
        // flow, the toggle is dropped, so nothing is written until setVm has supplied a vm.
        @Override
        public void onChange() {
            boolean checked = enabledSwitch.isChecked();
            EditCaptionVm vm = mVm;
            if (vm != null) {
                MutableStateFlow<Boolean> vmAlignedRightState = vm.alignedRightState;
                if (vmAlignedRightState != null) {
                    vmAlignedRightState.setValue(checked);
                }
            }
        }
    };

    /**
     * mapBindings fills a four-slot array from the view tree, using sIncludes to put each
     * include's binding at its index; no views are looked up by id (null).
     */
    public CaptionEditBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private CaptionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                java.lang.Object[] bindings) {
        // Slot 1 is the switch, slot 3 the color panel include and slot 2 the slider include; the
        // superclass keeps them as switchView, colorInclude and slider.
        super(bindingComponent, root, (MaterialSwitch) bindings[1], (ColorPanelBinding) bindings[3],
                (SliderBinding2) bindings[2]);
        // These local fields alias the superclass fields, so the rest of the class reads one set
        // of names.
        this.enabledSwitch = this.switchView;
        this.mboundView2 = this.slider;
        this.mboundView3 = this.colorInclude;
        // Clears the view tag that mapBindings used to locate this view once mapping is done.
        this.enabledSwitch.setTag(null);
        // Registers the color include as a child binding of this one.
        setContainedBinding(this.mboundView3);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.mboundView2);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs last, so every field above is assigned before the full-pass bit 0x40 is set and a
        // rebind is requested.
        invalidateAll();
    }

    /**
     * Only a BR._all notification, meaning the whole observed object changed, sets bit 0x8. Any
     * single field id returns false, which reports the change as not handled.
     */
    public final boolean markColorPickerDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 under the same rule: BR._all only, false otherwise.
     */
    public final boolean markSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is the alignedRightState bit; executeBindings reaches it through masks 0x76 and
     * 0x62.
     */
    public final boolean markAlignedRightStateDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is the blur slider bit, tested through masks 0x76 and 0x64.
     */
    public final boolean markBlurSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under one lock means changes that arrive while this method
        // runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditCaptionVm vm = mVm;
        int vmAlignedRightStateVisibility = 0;
        java.lang.String enabledSwitchStringVmIsAlignedLeftStateEnableShadowStringVar = null;
        boolean vmAlignedRightStateGetValue;
        SliderViewModel vmBlurSlider;
        ColorPickerViewModel vmSpacingPad;

        // 0x76 joins full pass 0x40, vm 0x20, isAlignedLeftState 0x10, blurSlider 0x4 and
        // alignedRightState 0x2. If none of these is set, no view write below can happen.
        if ((dirtyFlags & 0x76L) != 0) {
            // 0x62 means a full pass, a new vm, or an alignedRightState emission.
            if ((dirtyFlags & 0x62L) != 0) {
                MutableStateFlow<Boolean> vmAlignedRightState = null;
                if (vm != null) {
                    // read vm.alignedRightState
                    vmAlignedRightState = vm.alignedRightState;
                }
                // Observes the current flow under local id 1, replacing whatever was registered
                // under that id, so its emissions come back through onFieldChange case 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmAlignedRightState);
                // safeUnbox turns a missing vm, a missing flow or a null value into false.
                vmAlignedRightStateGetValue = safeUnbox(vmAlignedRightState != null ? vmAlignedRightState.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    // Records which branch the value took in bits 0x100 and 0x80 of the local copy
                    // only; these bits never reach mDirtyFlags.
                    dirtyFlags |= vmAlignedRightStateGetValue ? 0x100L : 0x80L;
                }
                // Example: a false value yields View.INVISIBLE, while true leaves 0, which equals
                // View.VISIBLE.
                if (!vmAlignedRightStateGetValue) {
                    vmAlignedRightStateVisibility = View.INVISIBLE;
                }
            } else {
                // Without its bits the switch is not rewritten, so this false is never pushed to a
                // view.
                vmAlignedRightStateGetValue = false;
            }
            // Registering the blur slider under id 2 sends its notifications to onFieldChange case
            // 2; a null vm registers null.
            if ((dirtyFlags & 0x64L) != 0) {
                // read vm.blurSlider
                vmBlurSlider = (vm != null) ? vm.blurSlider : null;
                updateRegistration(2, vmBlurSlider);
            } else {
                vmBlurSlider = null;
            }
            // read vm.spacingPad
            vmSpacingPad = (((dirtyFlags & 0x60L) != 0) && (vm != null)) ? vm.spacingPad : null;
            // 0x70 means a full pass, a new vm or an isAlignedLeftState emission; that flow is
            // observed under id 4.
            if ((dirtyFlags & 0x70L) != 0) {
                MutableStateFlow<Boolean> vmIsAlignedLeftState = null;
                if (vm != null) {
                    // read vm.isAlignedLeftState
                    vmIsAlignedLeftState = vm.isAlignedLeftState;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmIsAlignedLeftState);
                boolean vmIsAlignedLeftStateGetValue = safeUnbox(vmIsAlignedLeftState != null ? vmIsAlignedLeftState.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= vmIsAlignedLeftStateGetValue ? 0x400L : 0x200L;
                }
                // Example: isAlignedLeftState true gives the switch an empty label, while false or
                // null gives it the enable_shadow string from resources.
                enabledSwitchStringVmIsAlignedLeftStateEnableShadowStringVar = vmIsAlignedLeftStateGetValue
                        ? "" : this.enabledSwitch.getResources().getString(R.string.enable_shadow);
            }
        } else {
            // No relevant bit was set, and every write below is guarded by a mask inside 0x76, so
            // these defaults never reach a view.
            enabledSwitchStringVmIsAlignedLeftStateEnableShadowStringVar = null;
            vmBlurSlider = null;
            vmAlignedRightStateGetValue = false;
            vmSpacingPad = null;
        }

        // Both includes receive the int worked out above: 0 when alignedRightState is true,
        // View.INVISIBLE otherwise.
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, vmAlignedRightStateGetValue);
            this.mboundView3.setSelectedColor(vmAlignedRightStateVisibility);
            this.mboundView2.setSliderValue(vmAlignedRightStateVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.enabledSwitch, enabledSwitchStringVmIsAlignedLeftStateEnableShadowStringVar);
        }
        // Runs only on a full pass, so the inverse listener is attached once per invalidateAll,
        // not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, enabledSwitchCheckedAttrChanged);
        }
        // spacingPad is not observed, so the color include gets a new item only on a new vm or a
        // full pass.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setItem(vmSpacingPad);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView2.setItem(vmBlurSlider);
        }
        // Runs after the items above are set, so the includes bind against the new values in the
        // same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first and then each include, so a pending change anywhere
        // in the tree reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        // The includes are reset as well, so they also rebind fully.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. The cast throws ClassCastException for any object that is not an
        // EditCaptionVm, while null is let through.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((EditCaptionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1<<n, matching the ids that executeBindings registers: 1
        // alignedRightState, 2 blur slider, 4 isAlignedLeftState.
        switch (localFieldId) {
            case 0 :
                return markSliderDirty(fieldId);
            case 1 :
                return markAlignedRightStateDirty(fieldId);
            case 2 :
                return markBlurSliderDirty(fieldId);
            case 3 :
                return markColorPickerDirty(fieldId);
            case 4 :
                // isAlignedLeftState is handled inline, setting bit 0x10 under the same
                // BR._all-only rule.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVm(@Nullable EditCaptionVm Vm) {
        // The vm is kept both in mVm, which executeBindings and the inverse listener read, and in
        // the superclass's vm field.
        this.mVm = Vm;
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every value derived from the vm.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Holds all ones only until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public EditCaptionVm mVm;
    public final MaterialSwitch enabledSwitch;
    public final SliderBinding2 mboundView2;
    public final ColorPanelBinding mboundView3;
    /* flag mapping
        flag 0 (0x1L): slider include
        flag 1 (0x2L): vm.alignedRightState
        flag 2 (0x4L): vm.blurSlider
        flag 3 (0x8L): color picker include
        flag 4 (0x10L): vm.isAlignedLeftState
        flag 5 (0x20L): vm
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): vm.alignedRightState.getValue() is false
        flag 8 (0x100L): vm.alignedRightState.getValue() is true
        flag 9 (0x200L): vm.isAlignedLeftState.getValue() is false
        flag 10 (0x400L): vm.isAlignedLeftState.getValue() is true
    flag mapping end*/
}
