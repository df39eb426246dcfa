/*
 * Binds an EditCaptionVm to a panel made of an outline switch and two included layouts, a compact
 * slider and a color picker. Changes from the view model or the includes set bits in mDirtyFlags
 * through onFieldChange. executeBindings later takes and clears those bits, re-reads only the vm
 * fields whose bits are set, and pushes the values into the switch and the includes before running
 * the includes' own bindings. The switch's checked state also flows back into vm.outline through
 * outlineSwitchCheckedAttrChanged, which is attached on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import d1.DataBindingComponent;
import d1.InverseBindingListener;
import d1.ViewDataBinding;
import d1.ViewDataBindingKtx;
import app.ui.SliderViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.colorgrid.ColorPickerViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptionPanelBinding extends EditCaptionBinding13 {

    public static final IncludedLayouts sIncludes;
    static {
        // Four binding slots in all; the root view at slot 0 holds both includes, which land in
        // slots 2 and 3 of the array mapBindings fills, matching the casts in the constructor.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"slider_compact", "color_picker_include"},
            new int[] {2, 3},
            new int[] {R.layout.slider_compact, R.layout.color_picker_include});
    }
    // listeners
    // Writes the switch's checked state back into vm.outline.
    public final InverseBindingListener outlineSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // When vm or its outline flow is null, the toggle is not stored anywhere, and only the
            // switch itself keeps the new state.
            boolean checked = outlineSwitch.isChecked();
            EditCaptionVm vm = CaptionPanelBinding.this.vm;
            if (vm != null) {
                MutableStateFlow<Boolean> field = vm.outline;
                if (field != null) {
                    field.setValue(checked);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    public final ColorPanelBinding styleSection;

    public CaptionPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private CaptionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the switch, slot 3 the color picker include and slot 2 the slider include.
        super(bindingComponent, root, (MaterialSwitch) bindings[1]
            , (ColorPanelBinding) bindings[3]
            , (SliderBinding2) bindings[2]
            );
        this.styleSection = this.colorInclude;
        this.outlineSwitch.setTag(null);
        // Each include is registered as a contained binding, so its changes can reach this binding
        // and its rebinds run inside this binding's pass.
        setContainedBinding(this.styleSection);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.sliderSection);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sliderSection.hasPendingBindings()) {
            return true;
        }
        if (this.styleSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeStyleSection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSliderSection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmOutline(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local ids map to dirty bits: 0 styleSection→0x1, 1 sliderSection→0x2, 2 vm.outline→0x4,
        // 3 vm.sizeSlider→0x8. Only fieldId 0 marks a change, and a true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyleSection(fieldId);
            case 1 :
                return onChangeSliderSection(fieldId);
            case 2 :
                return onChangeVmOutline(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 alone stands for everything: every mask
            // tested in executeBindings (0x3c, 0x30, 0x34, 0x38, 0x20) contains it.
            mDirtyFlags = 0x20L;
        }
        sliderSection.invalidateAll();
        styleSection.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sliderSection.setLifecycleOwner(lifecycleOwner);
        this.styleSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(EditCaptionVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x10 is in each vm-reading mask (0x30, 0x34, 0x38), so a new vm re-reads
            // sizePad, outline and sizeSlider on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditCaptionVm vm = this.vm;
        // data holders
        SliderViewModel sizeSlider = null;
        ColorPickerViewModel sizePad = null;
        boolean outlineUnwrap = false;
        String outlineButtonText = null;
        int stylePadVisibility = 0;
        MutableStateFlow<Boolean> outline = null;
        Boolean outlineGet = null;

        if ((dirtyFlags & 0x3cL) != 0) {
            // read vm.sizePad
            sizePad = ((dirtyFlags & 0x30L) != 0 && vm != null) ? (vm.sizePad) : (null);
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.outline
                    outline = vm.outline;
                }
                // The current outline flow is registered under local id 2, so each new value comes
                // back as onFieldChange case 2 and sets bit 0x4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, outline);
                if (outline != null) {
                    // read vm.outline.getValue()
                    outlineGet = outline.getValue();
                }

                // read safeUnbox(vm.outline.getValue())
                outlineUnwrap = ViewDataBinding.safeUnbox(outlineGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(outlineUnwrap) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }

                // read safeUnbox(vm.outline.getValue()) ? View.VISIBLE : View.INVISIBLE
                stylePadVisibility = ((outlineUnwrap) ? (View.VISIBLE) : (View.INVISIBLE));
                // read safeUnbox(vm.outline.getValue()) ? "" : @string/enable_outline_1
                outlineButtonText = ((outlineUnwrap) ? ("") : (this.outlineSwitch.getResources().getString(R.string.enable_outline_1)));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.sizeSlider
                    sizeSlider = vm.sizeSlider;
                }
                // Registering under local id 3 makes changes to sizeSlider set bit 0x8, which
                // re-runs this block and the setItem below.
                updateRegistration(3, sizeSlider);
            }
        }
        // Example: with outline true, the switch is checked, its text is empty and both includes
        // get View.VISIBLE. With false, it is unchecked, shows the enable_outline_1 string and
        // both get View.INVISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.outlineSwitch, outlineUnwrap);
            TextViewBindingAdapter.setText(this.outlineSwitch, outlineButtonText);
                this.styleSection.setSelectedColor(stylePadVisibility);
                this.sliderSection.setSliderValue(stylePadVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind (0x20), so a new vm or a new outline
            // value does not re-add them.
            CompoundButtonBindingAdapter.setListeners(this.outlineSwitch, null, outlineSwitchCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                this.styleSection.setItem(sizePad);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                this.sliderSection.setItem(sizeSlider);
        }
        executeBindingsOn(sliderSection);
        executeBindingsOn(styleSection);
    }
}
