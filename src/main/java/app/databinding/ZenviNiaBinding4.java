/*
 * Binds a spectrum settings panel: an enable switch bound both ways to vm.enabled, a retry button,
 * and four included slider layouts, each fed a SliderViewModel from the ZenviNiaVm. The vm's
 * barDirection flow decides which pair of sliders is visible: sliders one and two for Circular1,
 * three and four for Circular2. Each observed value has its own local id, 0 to 5, and its own
 * dirty bit. onFieldChange therefore marks only that value, and executeBindings rebinds only the
 * views whose masks include its bit. The four slider bindings share this binding's lifecycle
 * owner, invalidation, pending check and bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.billing.prefs.AppController;
import app.ui.SliderViewModel;
import app.media.BarDirection;

public final class ZenviNiaBinding4 extends ZenviNiaBinding3 implements ClickListener.ClickCallback {

    /**
     * Nine view slots: 0 the root, 1 the retry button, 2 the slider container whose four includes
     * fill slots 4 to 7, 3 the switch, and 8 the scroll view found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2,
            new String[] {"slider", "slider", "slider", "slider"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.slider, R.layout.slider, R.layout.slider, R.layout.slider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
    }
    // Writes the switch state back into vm.enabled
    public final InverseBindingListener enabledSwitchAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no vm or no enabled flow the change is dropped; otherwise the new value returns
            // through the id 4 registration as bit 0x10 and rebinds the switch.
            boolean checked = ZenviNiaBinding4.this.enabledSwitch.isChecked();
            ZenviNiaVm vm = ZenviNiaBinding4.this.vm;
            if (vm != null) {
                MutableStateFlow<Boolean> enabled = vm.enabled;
                if (enabled != null) {
                    enabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 circular2Slider1, 0x2 barDirection, 0x4 circular1Slider1, 0x8
     * circular1Slider2, 0x10 enabled, 0x20 circular2Slider2, 0x40 vm set, 0x80 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Button retryButton;
    public final SpectrumControlsBinding slider1;
    public final SpectrumControlsBinding slider2;
    public final SpectrumControlsBinding slider3;
    public final SpectrumControlsBinding slider4;
    @NonNull
    public final MaterialSwitch enabledSwitch;
    public final ClickListener retryClickListener;

    public ZenviNiaBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZenviNiaBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six matches the local ids 0 to 5 that onFieldChange handles.
        super(6, root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.retryButton = (Button) bindings[1];
        this.retryButton.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.slider1 = (SpectrumControlsBinding) bindings[4];
        setContainedBinding(this.slider1);
        this.slider2 = (SpectrumControlsBinding) bindings[5];
        setContainedBinding(this.slider2);
        this.slider3 = (SpectrumControlsBinding) bindings[6];
        setContainedBinding(this.slider3);
        this.slider4 = (SpectrumControlsBinding) bindings[7];
        setContainedBinding(this.slider4);
        this.enabledSwitch = (MaterialSwitch) bindings[3];
        this.enabledSwitch.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it.
        this.retryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reached for local id 4; only field id 0 marks the switch value dirty.
     */
    public final boolean onChangeVmEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 1; marks the slider visibilities dirty.
     */
    public final boolean onChangeVmBarDirection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 2; marks slider1's item dirty.
     */
    public final boolean onChangeVmCircular1Slider1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 3; marks slider2's item dirty.
     */
    public final boolean onChangeVmCircular1Slider2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 0; marks slider3's item dirty.
     */
    public final boolean onChangeVmCircular2Slider1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        ZenviNiaVm vm = this.vm;
        if (vm != null) {
            // The retry tap is forwarded with false to the shared controller; with no vm or no
            // controller nothing happens.
            AppController sharedVm = vm.sharedVm;
            if (sharedVm != null) {
                sharedVm.onButtonClick(false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZenviNiaVm vm = this.vm;
        SliderViewModel vmCircular2Slider1;
        SliderViewModel vmCircular1Slider1;
        SliderViewModel vmCircular1Slider2;
        SliderViewModel vmCircular2Slider2;
        boolean vmEnabled;
        int circular2Visibility;
        int circular1Visibility;

        // 0xff means any bit; each sub-mask is one value's bit plus 0x40 and 0x80, e.g. 0xc1 =
        // 0x80 | 0x40 | 0x1 for circular2Slider1, so a new vm or a full invalidation re-reads
        // every value.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (vm != null) {
                    vmCircular2Slider1 = vm.circular2Slider1;
                } else {
                    vmCircular2Slider1 = null;
                }
                // SliderViewModel is observed through updateRegistration, while the flows use
                // updateStateFlowRegistration.
                updateRegistration(0, vmCircular2Slider1);
            } else {
                vmCircular2Slider1 = null;
            }
            long barDirectionDirty = dirtyFlags & 0xc2L;
            if (barDirectionDirty != 0L) {
                MutableStateFlow<BarDirection> barDirectionFlow;
                if (vm != null) {
                    barDirectionFlow = vm.barDirection;
                } else {
                    barDirectionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, barDirectionFlow);
                BarDirection barDirection;
                if (barDirectionFlow != null) {
                    barDirection = barDirectionFlow.getValue();
                } else {
                    barDirection = null;
                }
                // A null direction, from no vm or a null flow value, leaves both flags false.
                boolean isCircular2 = barDirection == BarDirection.Circular2;
                boolean isCircular1 = barDirection == BarDirection.Circular1;
                if (barDirectionDirty != 0L) {
                    dirtyFlags |= isCircular2 ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= isCircular1 ? 512L : 256L;
                }
                // Both visibilities default to GONE; e.g. Circular1 gives circular1Visibility
                // VISIBLE and circular2Visibility GONE, and a null direction hides all four
                // sliders.
                circular1Visibility = View.GONE;
                if (isCircular2) {
                    circular2Visibility = View.VISIBLE;
                } else {
                    circular2Visibility = View.GONE;
                }
                if (isCircular1) {
                    circular1Visibility = View.VISIBLE;
                }
            } else {
                // Placeholders only: visibilities are written only under the 0xc2 mask, which is
                // not set on this path.
                circular1Visibility = 0;
                circular2Visibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (vm != null) {
                    vmCircular1Slider1 = vm.circular1Slider1;
                } else {
                    vmCircular1Slider1 = null;
                }
                updateRegistration(2, vmCircular1Slider1);
            } else {
                vmCircular1Slider1 = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (vm != null) {
                    vmCircular1Slider2 = vm.circular1Slider2;
                } else {
                    vmCircular1Slider2 = null;
                }
                updateRegistration(3, vmCircular1Slider2);
            } else {
                vmCircular1Slider2 = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                MutableStateFlow<Boolean> enabledFlow;
                if (vm != null) {
                    enabledFlow = vm.enabled;
                } else {
                    enabledFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, enabledFlow);
                // safeUnbox turns a missing value into false, so the switch shows off when there
                // is no vm.
                vmEnabled = safeUnbox(enabledFlow != null ? enabledFlow.getValue() : null);
            } else {
                vmEnabled = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (vm != null) {
                    vmCircular2Slider2 = vm.circular2Slider2;
                } else {
                    vmCircular2Slider2 = null;
                }
                updateRegistration(5, vmCircular2Slider2);
            } else {
                vmCircular2Slider2 = null;
            }
        } else {
            vmEnabled = false;
            vmCircular2Slider1 = null;
            vmCircular2Slider2 = null;
            circular1Visibility = 0;
            vmCircular1Slider1 = null;
            vmCircular1Slider2 = null;
            circular2Visibility = 0;
        }
        // Attached only on full invalidation; the null checked-change listener leaves just the
        // inverse listener that writes back to vm.enabled.
        if ((dirtyFlags & 0x80L) != 0L) {
            retryButton.setOnClickListener(retryClickListener);
            CompoundButtonBindingAdapter.setListeners(enabledSwitch, null, enabledSwitchAttrChanged);
        }
        // Sliders one and two share circular1Visibility and three and four share
        // circular2Visibility, so at most one pair is visible.
        if ((dirtyFlags & 0xc2L) != 0L) {
            slider1.getRoot().setVisibility(circular1Visibility);
            slider2.getRoot().setVisibility(circular1Visibility);
            slider3.getRoot().setVisibility(circular2Visibility);
            slider4.getRoot().setVisibility(circular2Visibility);
        }
        // slider1 gets circular1Slider1, slider2 circular1Slider2, slider3 circular2Slider1 and
        // slider4 circular2Slider2, each rebound only when its own bit is set.
        if ((dirtyFlags & 0xc4L) != 0L) {
            slider1.setItem(vmCircular1Slider1);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            slider2.setItem(vmCircular1Slider2);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            slider3.setItem(vmCircular2Slider1);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            slider4.setItem(vmCircular2Slider2);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(enabledSwitch, vmEnabled);
        }
        // Each slider include binds its newly set item in the same pass.
        executeBindingsOn(slider1);
        executeBindingsOn(slider2);
        executeBindingsOn(slider3);
        executeBindingsOn(slider4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any slider with pending work makes the whole panel count as pending.
        if (slider1.hasPendingBindings()) {
            return true;
        }
        if (slider2.hasPendingBindings()) {
            return true;
        }
        if (slider3.hasPendingBindings()) {
            return true;
        }
        if (slider4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every sub-mask, so all values, listeners and visibilities rebind;
            // each slider include keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x80L;
        }
        slider1.invalidateAll();
        slider2.invalidateAll();
        slider3.invalidateAll();
        slider4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 circular2Slider1, 1 barDirection, 2 circular1Slider1, 3 circular1Slider2, 4
        // enabled, 5 circular2Slider2; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmCircular2Slider1(fieldId);
            case 1:
                return onChangeVmBarDirection(fieldId);
            case 2:
                return onChangeVmCircular1Slider1(fieldId);
            case 3:
                return onChangeVmCircular1Slider2(fieldId);
            case 4:
                return onChangeVmEnabled(fieldId);
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each slider include gets the same lifecycle owner as this binding.
        slider1.setLifecycleOwner(lifecycleOwner);
        slider2.setLifecycleOwner(lifecycleOwner);
        slider3.setLifecycleOwner(lifecycleOwner);
        slider4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(@Nullable ZenviNiaVm vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 0x40 is in every value's mask, so a new vm re-registers and rebinds all six
            // values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
