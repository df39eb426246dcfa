/*
 * Binds a spectrum editing screen to a ZenviNiaVm. Two switches are bound both ways to the vm's
 * switch flows, and two included slider panels get the bar and color SliderViewModels. One button
 * ends edit mode and the other resets the visual settings. Dirty bits: 0x1 bar slider, 0x2 second
 * switch, 0x4 first switch, 0x8 bar panel, 0x10 color slider, 0x20 local id 5, 0x40 new vm, 0x80
 * full rebind. executeBindings reapplies only the parts whose masks match, then always runs both
 * panels. invalidateAll, hasPendingBindings and setLifecycleOwner forward to both panels.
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

import app.billing.prefs.AppController;
import app.binding.ClickListener;
import app.ui.SliderViewModel;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.BR;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ZenviNiaBinding2 extends ZenviNiaBinding implements ClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 3, the inner LinearLayout, includes two slider layouts in slots 6 and 7; the
        // constructor passes them to the base as the two panels.
        sIncludes.setIncludes(3, new String[]{"slider", "slider"}, new int[]{6, 7}, new int[]{R.layout.slider, R.layout.slider});
        sViewsWithIds = new SparseIntArray();
        // Slot 8 holds the scroll view, which has no binding expression.
        sViewsWithIds.put(R.id.scrollView, 8);
    }

    /**
     * Inverse listeners for the two switches: when the user toggles one, its checked state is
     * written back into the matching vm flow.
     */
    public final InverseBindingListener mCallback4;
    public final InverseBindingListener mCallback5;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final Button mboundView1;
    public final Button mboundView2;
    public final MaterialSwitch mboundView4;
    public final MaterialSwitch mboundView5;
    /**
     * Id 2 is attached to mboundView2 and id 1 to mboundView1.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    /**
     * Field initializers run after the super constructor returns, so these copy the panels the
     * base has already stored.
     */
    public final SpectrumControlsBinding barPanel0 = this.barPanel;
    public final SpectrumControlsBinding colorPanel1 = this.colorPanel;
    protected ZenviNiaVm mVm;

    public ZenviNiaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ZenviNiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (SpectrumControlsBinding) bindings[6]
                , (SpectrumControlsBinding) bindings[7]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.mboundView4 = (MaterialSwitch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialSwitch) bindings[5];
        this.mboundView5.setTag(null);
        // Makes this binding the container of each panel; their bindings run from
        // executeBindingsOn at the end of this one's executeBindings.
        setContainedBinding(this.barPanel0);
        setContainedBinding(this.colorPanel1);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The switch state is read first and written only if the vm and its flow exist;
                // with no vm the toggle stays on the view alone.
                boolean viewIsChecked = ZenviNiaBinding2.this.mboundView4.isChecked();
                ZenviNiaVm vm = ZenviNiaBinding2.this.mVm;
                if (vm != null) {
                    MutableStateFlow<Boolean> vmSwitchFirstState = vm.getSwitchFirstState();
                    if (vmSwitchFirstState != null) {
                        vmSwitchFirstState.setValue(viewIsChecked);
                    }
                }
            }
        };
        mCallback5 = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean viewIsChecked = ZenviNiaBinding2.this.mboundView5.isChecked();
                ZenviNiaVm vm = ZenviNiaBinding2.this.mVm;
                if (vm != null) {
                    MutableStateFlow<Boolean> vmSwitchSecondState = vm.getSwitchSecondState();
                    if (vmSwitchSecondState != null) {
                        vmSwitchSecondState.setValue(viewIsChecked);
                    }
                }
            }
        };
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask below, so a full rebind attaches the listeners and
                // reapplies both switches and both panels. The panels are invalidated as well so
                // their own views rebind.
                mDirtyFlags = 0x80L;
        }
        this.barPanel0.invalidateAll();
        this.colorPanel1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either panel counts as pending here, because their bindings run from
        // this one.
        if (barPanel0.hasPendingBindings()) {
            return true;
        }
        if (colorPanel1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((ZenviNiaVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable ZenviNiaVm Vm) {
        this.mVm = Vm;
        this.vm = Vm;
        synchronized(this) {
            // 0x40 is part of all four source masks, so a new vm causes every source to be read
            // and registered again; the listeners are not attached again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both panels get the same lifecycle owner as this binding.
        barPanel0.setLifecycleOwner(lifecycleOwner);
        colorPanel1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 4 are the slider objects registered with updateRegistration, and ids 1 and 2
        // are the switch flows. The bits for ids 3 and 5 (0x8, 0x20) are not tested by any mask in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeBarPanelBarSlider(fieldId);
            case 1 :
                return onChangeVmSwitchSecondState(fieldId);
            case 2 :
                return onChangeVmSwitchFirstState(fieldId);
            case 3 :
                return onChangeBarPanel(fieldId);
            case 4 :
                return onChangeColorPanelColorSlider(fieldId);
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeBarPanelBarSlider(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSwitchSecondState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSwitchFirstState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarPanel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorPanelColorSlider(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                ZenviNiaVm vm = mVm;
                if (vm != null) {
                    AppController controller = vm.getAppController();
                    // Click id 1 only turns edit mode off; with no vm or no controller it does
                    // nothing.
                    if (controller != null) {
                        controller.setEditMode(false);
                    }
                }
                break;
            }
            case 2: {
                ZenviNiaVm vm = mVm;
                if (vm != null) {
                    // Reset both switches and both slider values, then let the vm refresh
                    vm.getVisual().setFirstSwitch(false);
                    vm.getVisual().setSecondSwitch(false);
                    vm.getVisual().setBarSliderValue(0.0F);
                    vm.getVisual().setColorSliderValue(0.0F);
                    // reload is called only after all four values are written.
                    vm.reload();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes during this pass set new
            // bits instead of being lost.
            mDirtyFlags = 0;
        }
        ZenviNiaVm vm = mVm;
        boolean secondChecked;
        boolean firstChecked;
        SliderViewModel colorSlider;
        SliderViewModel barSlider;
        // 0xd7 is the union of the four source masks. When none of them match, the defaults set
        // below go unused, because each apply step tests its own mask.
        if ((dirtyFlags & 0xd7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    barSlider = vm.getBarSlider();
                } else {
                    barSlider = null;
                }
                // Local id 0 follows the current bar slider, or drops its listener when there is
                // no vm.
                updateRegistration(0, barSlider);
            } else {
                barSlider = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableStateFlow<Boolean> vmSwitchSecondState;
                if (vm != null) {
                    vmSwitchSecondState = vm.getSwitchSecondState();
                } else {
                    vmSwitchSecondState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmSwitchSecondState);
                // safeUnbox turns a missing flow or a null value into false, so the switch shows
                // as unchecked.
                secondChecked = safeUnbox(vmSwitchSecondState != null ? vmSwitchSecondState.getValue() : null);
            } else {
                secondChecked = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableStateFlow<Boolean> vmSwitchFirstState;
                if (vm != null) {
                    vmSwitchFirstState = vm.getSwitchFirstState();
                } else {
                    vmSwitchFirstState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmSwitchFirstState);
                firstChecked = safeUnbox(vmSwitchFirstState != null ? vmSwitchFirstState.getValue() : null);
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    colorSlider = vm.getColorSlider();
                } else {
                    colorSlider = null;
                }
                updateRegistration(4, colorSlider);
            } else {
                colorSlider = null;
            }
        } else {
            colorSlider = null;
            secondChecked = false;
            firstChecked = false;
            barSlider = null;
        }
        // Listeners are installed only on a full rebind. Passing null as the change listener
        // installs only the inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, mCallback5);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // This write-back does not loop: CompoundButtonBindingAdapter.setChecked changes the
            // view only when the state differs. So a toggle that reached the flow through
            // mCallback4 comes back as a no-op.
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, firstChecked);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, secondChecked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The item is null when the vm is null.
            this.barPanel0.setItem(barSlider);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.colorPanel1.setItem(colorSlider);
        }
        // Runs every time, so the panels bind their new items in this same pass.
        executeBindingsOn(this.barPanel0);
        executeBindingsOn(this.colorPanel1);
    }
}
