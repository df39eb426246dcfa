/*
 * Binds a spectrum-settings panel: an action button, and inside a linear layout an advanced-scan
 * include plus two range-slider and two slider includes. setVm marks the model dirty.
 * executeBindings registers on the model's four slider view models and its advanced-scan
 * StateFlow, passes each slider model to its include, and hides all four slider includes while
 * advanced scan is on. It then flushes each child binding. When a registered source reports field
 * 0, onFieldChange sets that source's bit so the next pass rebinds only the affected include. The
 * action button calls setExpanded(false) on the model's controller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.ui.RangeSliderViewModel;
import app.ui.SliderViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public final class ZenviNiaBinding15 extends ZenviNiaBinding14 implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 2, the inner linear layout, includes five layouts whose bindings land at indices 3
        // to 7 in this order: advanced scan, two range sliders, two sliders.
        sIncludes.setIncludes(2,
                new String[] {"edit_spectrum_advanced_scan_include", "slider_range", "slider_range", "slider", "slider"},
                new int[] {3, 4, 5, 6, 7},
                new int[] {R.layout.edit_spectrum_advanced_scan_include, R.layout.slider_range,
                        R.layout.slider_range, R.layout.slider, R.layout.slider});
        sViewsWithIds = new SparseIntArray();
        // The scroll view has an id but no expressions; it is mapped at index 8 and only read as a
        // local.
        sViewsWithIds.put(R.id.scrollView, 8);
    }
    // views
    public final Button actionButton;
    public final SpectrumControlsBinding sliderFirst;
    public final SpectrumControlsBinding sliderSecond;
    public final ZenviNiaBindingBase advancedScanInclude;
    public final RangeSliderDialogBinding sliderRangeFirst;
    public final RangeSliderDialogBinding sliderRangeSecond;
    // listeners
    public final ClickListener onClickListener;
    protected ZenviNiaVm mVm;

    public ZenviNiaBinding15(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ZenviNiaBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, matching local ids 0
        // to 4 in onFieldChange.
        super(5, root, bindingComponent);
        ScrollView scrollView = (ScrollView) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.advancedScanInclude = (ZenviNiaBindingBase) bindings[3];
        // setContainedBinding links each include to this binding as its parent.
        setContainedBinding(this.advancedScanInclude);
        this.sliderRangeFirst = (RangeSliderDialogBinding) bindings[4];
        setContainedBinding(this.sliderRangeFirst);
        this.sliderRangeSecond = (RangeSliderDialogBinding) bindings[5];
        setContainedBinding(this.sliderRangeSecond);
        this.sliderFirst = (SpectrumControlsBinding) bindings[6];
        setContainedBinding(this.sliderFirst);
        this.sliderSecond = (SpectrumControlsBinding) bindings[7];
        setContainedBinding(this.sliderSecond);
        setRootTag(root);
        // listeners
        onClickListener = new ClickListener(this, 1);
        // Starts from the initial-binding bit 0x40, which lies in every mask in executeBindings.
        invalidateAll();
    }

    /**
     * Reached for local id 1, the advanced-scan flow. It sets 0x2 on field id 0; 0x2 appears only
     * in mask 0x62, which drives slider visibility.
     */
    public final boolean onChangeAdvancedScanMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 2, the second range. It sets 0x4, read by mask 0x64.
     */
    public final boolean onChangeSecondRange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 0, the second slider. It sets 0x1, read by mask 0x61.
     */
    public final boolean onChangeSecondSlider(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 3, the first slider. It sets 0x8, read by mask 0x68.
     */
    public final boolean onChangeFirstSlider(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Reads the model when the click happens; with no model or no controller the click is
        // ignored.
        ZenviNiaVm vm = mVm;
        if (vm != null) {
            AppController controller = vm.controller;
            if (controller != null) {
                controller.setExpanded(false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZenviNiaVm vm = mVm;
        int slidersVisibility;
        RangeSliderViewModel vmSecondRange;
        SliderViewModel vmSecondSlider;
        SliderViewModel vmFirstSlider;
        RangeSliderViewModel vmFirstRange;

        // 0x7f covers bits 0x1 through 0x40. If none is set, every computed value stays null or 0.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each mask joins one source bit with vm (0x20) and initial (0x40): 0x61 second
            // slider, 0x62 scan mode, 0x64 second range, 0x68 first slider, 0x70 first range.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (vm != null) {
                    vmSecondSlider = vm.secondSlider;
                } else {
                    vmSecondSlider = null;
                }
                // Registers the second slider model under local id 0, so its property changes call
                // back into onFieldChange case 0.
                updateRegistration(0, vmSecondSlider);
            } else {
                vmSecondSlider = null;
            }
            long advancedScanFlags = dirtyFlags & 0x62L;
            if (advancedScanFlags != 0L) {
                MutableStateFlow<?> vmAdvancedScanMode;
                if (vm != null) {
                    vmAdvancedScanMode = vm.advancedScanMode;
                } else {
                    vmAdvancedScanMode = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmAdvancedScanMode);
                // safeUnbox turns a missing value, from no model or no flow, into false, so the
                // sliders are shown by default.
                boolean advancedScan = ViewDataBinding.safeUnbox(
                        vmAdvancedScanMode != null ? (Boolean) vmAdvancedScanMode.getValue() : null);
                if (advancedScanFlags != 0L) {
                    dirtyFlags |= advancedScan ? 0x100L : 0x80L;
                }
                // the sliders are hidden while the advanced scan is on
                if (advancedScan) {
                    slidersVisibility = View.GONE;
                } else {
                    slidersVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE. The visibility block below uses the same 0x62 mask, so
                // this default is never applied.
                slidersVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                if (vm != null) {
                    vmSecondRange = vm.secondRange;
                } else {
                    vmSecondRange = null;
                }
                updateRegistration(2, vmSecondRange);
            } else {
                vmSecondRange = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                if (vm != null) {
                    vmFirstSlider = vm.firstSlider;
                } else {
                    vmFirstSlider = null;
                }
                updateRegistration(3, vmFirstSlider);
            } else {
                vmFirstSlider = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                if (vm != null) {
                    vmFirstRange = vm.firstRange;
                } else {
                    vmFirstRange = null;
                }
                updateRegistration(4, vmFirstRange);
            } else {
                vmFirstRange = null;
            }
        } else {
            vmFirstSlider = null;
            vmSecondRange = null;
            slidersVisibility = 0;
            vmFirstRange = null;
            vmSecondSlider = null;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The action button's listener is attached only on the initial pass.
            this.actionButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The advanced-scan include receives the whole model, but only when the model changes
            // or on the first pass (0x60).
            this.advancedScanInclude.setVm(vm);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // All four slider includes share one visibility. The advanced-scan include is not
            // touched here.
            this.sliderRangeFirst.getRoot().setVisibility(slidersVisibility);
            this.sliderRangeSecond.getRoot().setVisibility(slidersVisibility);
            this.sliderFirst.getRoot().setVisibility(slidersVisibility);
            this.sliderSecond.getRoot().setVisibility(slidersVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.sliderRangeFirst.setVm(vmFirstRange);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.sliderRangeSecond.setVm(vmSecondRange);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.sliderFirst.setItem(vmFirstSlider);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.sliderSecond.setItem(vmSecondSlider);
        }
        // Children are flushed after their new models are set, so those values take effect in this
        // same pass.
        executeBindingsOn(advancedScanInclude);
        executeBindingsOn(sliderRangeFirst);
        executeBindingsOn(sliderRangeSecond);
        executeBindingsOn(sliderFirst);
        executeBindingsOn(sliderSecond);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or any of its five includes has dirty state.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (advancedScanInclude.hasPendingBindings()) {
            return true;
        }
        if (sliderRangeFirst.hasPendingBindings()) {
            return true;
        }
        if (sliderRangeSecond.hasPendingBindings()) {
            return true;
        }
        if (sliderFirst.hasPendingBindings()) {
            return true;
        }
        if (sliderSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites to 0x40 and invalidates every include, so all of them rebind fully on the
            // next pass.
            mDirtyFlags = 0x40L;
        }
        advancedScanInclude.invalidateAll();
        sliderRangeFirst.invalidateAll();
        sliderRangeSecond.invalidateAll();
        sliderFirst.invalidateAll();
        sliderSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings. Only field id 0 counts
        // as a change, and any other slot returns false.
        switch (localFieldId) {
            case 0: {
                SliderViewModel secondSlider = (SliderViewModel) object;
                return onChangeSecondSlider(fieldId);
            }
            case 1: {
                StateFlow<?> advancedScanMode = (StateFlow<?>) object;
                return onChangeAdvancedScanMode(fieldId);
            }
            case 2: {
                RangeSliderViewModel secondRange = (RangeSliderViewModel) object;
                return onChangeSecondRange(fieldId);
            }
            case 3: {
                SliderViewModel firstSlider = (SliderViewModel) object;
                return onChangeFirstSlider(fieldId);
            }
            case 4: {
                RangeSliderViewModel firstRange = (RangeSliderViewModel) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        advancedScanInclude.setLifecycleOwner(lifecycleOwner);
        sliderRangeFirst.setLifecycleOwner(lifecycleOwner);
        sliderRangeSecond.setLifecycleOwner(lifecycleOwner);
        sliderFirst.setLifecycleOwner(lifecycleOwner);
        sliderSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(ZenviNiaVm Vm) {
        this.mVm = Vm;
        // The model is also stored in the base type's spectrumVm field. Bit 0x20 lies in every
        // mask, so all includes receive their models again.
        this.spectrumVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.secondSlider
        0x2L: vm.advancedScanMode
        0x4L: vm.secondRange
        0x8L: vm.firstSlider
        0x10L: vm.firstRange
        0x20L: vm
        0x40L: initial binding
        0x80L, 0x100L: vm.advancedScanMode.value ? View.GONE : View.VISIBLE
    */
}
