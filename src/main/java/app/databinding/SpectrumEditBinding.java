/*
 * Binds a ZenviNiaVm to a spectrum edit panel: a button that leaves edit mode, a button that shows
 * the block shape label and opens a shape picker, a divider, a switch, and six slider includes.
 * Each include gets one of the vm's six SliderViewModels. dividerVisibleState shows or collapses
 * the divider together with one slider, and enabledState checks the switch and shows or hides
 * another slider. Button clicks return through _internalCallbackOnClick with source ids 1 and 2.
 * setVm, invalidateAll and onFieldChange only set bits in mDirtyFlags; executeBindings uses those
 * bits and then runs each include's bindings.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.BR;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.billing.prefs.AppController;
import callback.ClickListener;
import zenvinia.AnalyzerSelector;
import app.media.BlockShape;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;
import app.ui.SliderViewModel;
import app.spectrum.visual.SpectrumVisual;

public final class SpectrumEditBinding extends ZenviNiaBaseBinding implements ClickListener.ClickCallback {
    /**
     * Thirteen slots: views 0 to 11 from the layout, plus the scroll view found by id at slot 12.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 2, the inner LinearLayout, holds six slider includes at binding indices 6 through
        // 11.
        sIncludes.setIncludes(2, new String[]{"slider", "slider", "slider", "slider", "slider", "slider"},
                new int[]{6, 7, 8, 9, 10, 11},
                new int[]{R.layout.slider, R.layout.slider, R.layout.slider, R.layout.slider, R.layout.slider,
                R.layout.slider});
        // Views listed here are found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 12);
    }

    // Writes the switch's checked state back to vm.enabledState
    public final androidx.databinding.InverseBindingListener mboundView5CheckedAttrChanged =
            new androidx.databinding.InverseBindingListener() {
        // Copies the switch's new checked state into vm.enabledState. A missing vm or a null flow
        // drops the toggle.
        @Override
        public void onChange() {
            boolean checked = mboundView5.isChecked();
            ZenviNiaVm vm = mVm;
            if (vm != null) {
                MutableStateFlow<Boolean> vmEnabledState = vm.enabledState;
                if (vmEnabledState != null) {
                    vmEnabledState.setValue(checked);
                }
            }
        }
    };
    public final Button mboundView1;
    public final SliderBinding mboundView6;
    public final SliderBinding mboundView7;
    public final SliderBinding mboundView8;
    public final SliderBinding mboundView9;
    public final SliderBinding mboundView10;
    public final SliderBinding mboundView11;
    public final Button mboundView3;
    public final MaterialDivider mboundView4;
    public final MaterialSwitch mboundView5;
    /**
     * Click listeners carrying source ids 1 and 2; each passes clicks back to this binding's
     * _internalCallbackOnClick.
     */
    public final ClickListener mboundView315;
    public final ClickListener mboundView330;
    public ZenviNiaVm mVm;

    public SpectrumEditBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SpectrumEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                java.lang.Object[] bindings) {
        // 9 equals the number of local field ids, 0 through 8, that onFieldChange handles.
        super(9, root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Each slider include binding is taken from its slot and registered as a child of this
        // binding.
        this.mboundView6 = (SliderBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (SliderBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (SliderBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (SliderBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (SliderBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (SliderBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialDivider) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialSwitch) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first full pass
        // (bit 0x400) can attach them to the two buttons.
        mboundView315 = new ClickListener(this, 1);
        mboundView330 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets bit 0x20, the shapeLabelState bit, only on BR._all and returns false for any other
     * field id. The other mark methods follow the same rule with their own bits.
     */
    public final boolean markShapeLabelStateDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is the bit the flag mapping assigns to vm.enabledState; executeBindings reads it
     * through mask 0x608.
     */
    public final boolean markCheckedDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is dividerVisibleState, tested through mask 0x604.
     */
    public final boolean markDividerVisibleStateDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is the first slider, tested through mask 0x601.
     */
    public final boolean markFirstSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is the fifth slider, tested through mask 0x680.
     */
    public final boolean markFifthSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is the third slider, tested through mask 0x610.
     */
    public final boolean markThirdSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is the fourth slider, tested through mask 0x640.
     */
    public final boolean markFourthSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is the second slider, tested through mask 0x602.
     */
    public final boolean markSecondSliderDirty(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // sourceId is the id given to each ClickListener in the constructor: 1 for the listener on
        // mboundView1, 2 for the one on mboundView3.
        switch(sourceId) {
            // Leaves edit mode through the vm's AppController; with no vm or no controller the
            // click does nothing.
            case 1: {
                ZenviNiaVm vm = mVm;
                if (vm != null) {
                    AppController vmAppController = vm.appController;
                    if (vmAppController != null) {
                        vmAppController.setEditMode(false);
                    }
                }
                break;
            }
            // Builds a radio-choice popup that lists every BlockShape, preselects the shape
            // spectrumVisual currently uses, and shows the popup through the AppController.
            case 2: {
                ZenviNiaVm vm = mVm;
                if (vm != null) {
                    // block shape choice popup
                    ChoiceType choiceType = ChoiceType.Radio;
                    AppController vmAppController = vm.appController;
                    Context context = vmAppController.context;
                    // The popup gets the vm's viewModelScope, which is cancelled when the vm is
                    // cleared.
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
                    Iterable<BlockShape> shapes = BlockShape.getEntries();
                    // collectionSizeOrDefault uses the real size when the entries form a
                    // Collection and 10 otherwise; it only presizes the list.
                    int capacity = CollectionsKt.collectionSizeOrDefault(shapes, 10);
                    ArrayList<PopupMenuItem> items = new ArrayList<>(capacity);
                    for (BlockShape shape : shapes) {
                        // Each item's id is the shape's ordinal, so the selected list below can
                        // refer to shapes by the same number.
                        int ordinal = shape.ordinal();
                        String label;
                        // Each of the three shapes maps to a string resource label. Any other
                        // entry throws NoWhenBranchMatchedException, so a new BlockShape needs its
                        // own case here.
                        switch (shape) {
                            case Rectangle:
                                label = vmAppController.getString(R.string.rectangle);
                                break;
                            case RoundedRect:
                                label = vmAppController.getString(R.string.rounded_corner);
                                break;
                            case Oval:
                                label = vmAppController.getString(R.string.oval);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        items.add(new PopupMenuItem(ordinal, label, "", "", null, false));
                    }
                    SpectrumVisual spectrumVisual = vm.spectrumVisual;
                    // Example: if the current block shape has ordinal 1, selected is [1], the same
                    // value as the id of that shape's item.
                    List selected = CollectionsKt.listOf(spectrumVisual.getBlockShape().ordinal());
                    AnalyzerSelector onSelected = new AnalyzerSelector(vm);
                    vmAppController.showPopupMenu(new PopupMenuController(choiceType, context, scope, items,
                            R.string.block_shape, selected, CollectionsKt.emptyList(), onSelected));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so changes made during binding set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenviNiaVm vm = mVm;
        SliderViewModel vmFirstSliderVm;
        int jdmvVmDividerVisibleStateGetValue2NullVmDividerVisibleStateGetValueAt601ViewVISIBLEViewGONE;
        boolean vmEnabledStateGetValue;
        int jdmvVmEnabledStateGetValue0ItemViewStyleVmEnabledStateGetValueAt6100;
        SliderViewModel vmThirdSliderVm;
        SliderViewModel vmFourthSliderVm;
        SliderViewModel vmFifthSliderVm;
        SliderViewModel vmSixthSliderVm;
        SliderViewModel vmSecondSliderVm;
        java.lang.String vmShapeLabelStateGetValueObjectVmShapeLabelState;

        // 0x7ff covers all eleven base bits, 0x1 through 0x400; when none is set, nothing below
        // writes to a view.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each 0x6NN mask joins full pass 0x400, new vm 0x200 and one source bit. Here the
            // source bit is 0x1, the first slider, registered under id 0 so its notifications
            // reach onFieldChange case 0.
            if (((dirtyFlags & 0x601L) != 0)) {
                    vmFirstSliderVm = null;
                    if (vm != null) {
                        // read vm.firstSliderVm
                        vmFirstSliderVm = vm.firstSliderVm;
                    }
                    updateRegistration(0, vmFirstSliderVm);
            } else {
                vmFirstSliderVm = null;
            }
            if (((dirtyFlags & 0x602L) != 0)) {
                    vmSecondSliderVm = null;
                    if (vm != null) {
                        // read vm.secondSliderVm
                        vmSecondSliderVm = vm.secondSliderVm;
                    }
                    // Registration ids follow bit positions: id n pairs with bit 1<<n, which
                    // onFieldChange restores.
                    updateRegistration(1, vmSecondSliderVm);
            } else {
                vmSecondSliderVm = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableStateFlow<Boolean> vmDividerVisibleState = null;
                if (vm != null) {
                    // read vm.dividerVisibleState
                    vmDividerVisibleState = vm.dividerVisibleState;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmDividerVisibleState);
                // safeUnbox maps a missing vm, flow or value to false.
                boolean vmDividerVisibleStateGetValue = safeUnbox(vmDividerVisibleState != null ? vmDividerVisibleState.getValue() : null);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= vmDividerVisibleStateGetValue ? 0x4000L : 0x2000L;
                }
                // Example: false yields View.GONE, so the divider and the slider include in slot
                // 10 both stop taking space; true yields View.VISIBLE.
                jdmvVmDividerVisibleStateGetValue2NullVmDividerVisibleStateGetValueAt601ViewVISIBLEViewGONE =
                        vmDividerVisibleStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                jdmvVmDividerVisibleStateGetValue2NullVmDividerVisibleStateGetValueAt601ViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableStateFlow<Boolean> vmEnabledState = null;
                if (vm != null) {
                    // read vm.enabledState
                    vmEnabledState = vm.enabledState;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmEnabledState);
                vmEnabledStateGetValue = safeUnbox(vmEnabledState != null ? vmEnabledState.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    // Bits 0x1000 and 0x800 are set only on the local copy and never reach
                    // mDirtyFlags.
                    dirtyFlags |= vmEnabledStateGetValue ? 0x1000L : 0x800L;
                }
                // Example: false yields View.INVISIBLE, so the slider include in slot 11 keeps its
                // space while hidden; true yields View.VISIBLE.
                jdmvVmEnabledStateGetValue0ItemViewStyleVmEnabledStateGetValueAt6100 =
                        vmEnabledStateGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            } else {
                // Without its bits the switch and slot 11 are not rewritten, so these defaults are
                // never pushed.
                vmEnabledStateGetValue = false;
                jdmvVmEnabledStateGetValue0ItemViewStyleVmEnabledStateGetValueAt6100 = 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                vmThirdSliderVm = null;
                if (vm != null) {
                    // read vm.thirdSliderVm
                    vmThirdSliderVm = vm.thirdSliderVm;
                }
                updateRegistration(4, vmThirdSliderVm);
            } else {
                vmThirdSliderVm = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableStateFlow<String> vmShapeLabelState = null;
                if (vm != null) {
                    // read vm.shapeLabelState
                    vmShapeLabelState = vm.shapeLabelState;
                }
                // Observes the label flow under id 5; a missing vm or flow leaves the label null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmShapeLabelState);
                if (vmShapeLabelState != null) {
                    // read vm.shapeLabelState.getValue
                    vmShapeLabelStateGetValueObjectVmShapeLabelState = vmShapeLabelState.getValue();
                } else {
                    vmShapeLabelStateGetValueObjectVmShapeLabelState = null;
                }
            } else {
                vmShapeLabelStateGetValueObjectVmShapeLabelState = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                vmFourthSliderVm = null;
                if (vm != null) {
                    // read vm.fourthSliderVm
                    vmFourthSliderVm = vm.fourthSliderVm;
                }
                updateRegistration(6, vmFourthSliderVm);
            } else {
                vmFourthSliderVm = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                vmFifthSliderVm = null;
                if (vm != null) {
                    // read vm.fifthSliderVm
                    vmFifthSliderVm = vm.fifthSliderVm;
                }
                updateRegistration(7, vmFifthSliderVm);
            } else {
                vmFifthSliderVm = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                vmSixthSliderVm = null;
                if (vm != null) {
                    // read vm.sixthSliderVm
                    vmSixthSliderVm = vm.sixthSliderVm;
                }
                updateRegistration(8, vmSixthSliderVm);
            } else {
                vmSixthSliderVm = null;
            }
        } else {
            // Every write below is guarded by a mask inside 0x7ff, so these defaults never reach a
            // view.
            vmSixthSliderVm = null;
            vmFirstSliderVm = null;
            vmShapeLabelStateGetValueObjectVmShapeLabelState = null;
            jdmvVmDividerVisibleStateGetValue2NullVmDividerVisibleStateGetValueAt601ViewVISIBLEViewGONE = 0;
            vmSecondSliderVm = null;
            vmEnabledStateGetValue = false;
            vmThirdSliderVm = null;
            vmFourthSliderVm = null;
            vmFifthSliderVm = null;
            jdmvVmEnabledStateGetValue0ItemViewStyleVmEnabledStateGetValueAt6100 = 0;
        }
        // Runs only on a full pass, so setVm does not reattach the listeners. They still act on
        // the new vm because the click and inverse callbacks read mVm when they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mboundView315);
            this.mboundView3.setOnClickListener(mboundView330);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView5CheckedAttrChanged);
        }
        // Layout slots do not follow vm order: slot 6 gets the second slider, 7 the fifth, 8 the
        // third, 9 the fourth, 10 the first and 11 the sixth.
        if ((dirtyFlags & 0x602L) != 0) {

                this.mboundView6.setItem(vmSecondSliderVm);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                this.mboundView7.setItem(vmFifthSliderVm);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                this.mboundView8.setItem(vmThirdSliderVm);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                this.mboundView9.setItem(vmFourthSliderVm);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Applies the same visibility to the root view of the slot 10 include and to the
            // divider.
            this.mboundView10.getRoot().setVisibility(jdmvVmDividerVisibleStateGetValue2NullVmDividerVisibleStateGetValueAt601ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(jdmvVmDividerVisibleStateGetValue2NullVmDividerVisibleStateGetValueAt601ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                this.mboundView10.setItem(vmFirstSliderVm);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // enabledState drives both the visibility of the slot 11 include and the switch's
            // checked state.
            this.mboundView11.getRoot().setVisibility(jdmvVmEnabledStateGetValue0ItemViewStyleVmEnabledStateGetValueAt6100);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmEnabledStateGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

                this.mboundView11.setItem(vmSixthSliderVm);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Shows the current shape label on the button that opens the shape picker.
            TextViewBindingAdapter.setText(this.mboundView3, vmShapeLabelStateGetValueObjectVmShapeLabelState);
        }
        // The includes run after their items are set, so they bind against the new values in the
        // same pass.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first and then each of the six includes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x400L;
        }
        // All six includes are reset as well, so they rebind fully.
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other object type fails the cast, while null is let through.
        if (BR.vm == variableId) {
            setVm((ZenviNiaVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1<<n. Id 8, the sixth slider, is handled inline with bit 0x100.
        switch (localFieldId) {
            case 0 :
                return markFirstSliderDirty(fieldId);
            case 1 :
                return markSecondSliderDirty(fieldId);
            case 2 :
                return markDividerVisibleStateDirty(fieldId);
            case 3 :
                return markCheckedDirty(fieldId);
            case 4 :
                return markThirdSliderDirty(fieldId);
            case 5 :
                return markShapeLabelStateDirty(fieldId);
            case 6 :
                return markFourthSliderDirty(fieldId);
            case 7 :
                return markFifthSliderDirty(fieldId);
            case 8 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all six includes.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVm(@Nullable ZenviNiaVm Vm) {
        // mVm is read by executeBindings, the click callback and the inverse listener; spectrumVm
        // keeps the superclass's copy.
        this.mVm = Vm;
        this.spectrumVm = Vm;
        synchronized(this) {
            // Bit 0x200 makes the next pass re-read every value derived from the vm.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Holds all ones only until the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.firstSliderVm
        flag 1 (0x2L): vm.secondSliderVm
        flag 2 (0x4L): vm.dividerVisibleState
        flag 3 (0x8L): vm.enabledState
        flag 4 (0x10L): vm.thirdSliderVm
        flag 5 (0x20L): vm.shapeLabelState
        flag 6 (0x40L): vm.fourthSliderVm
        flag 7 (0x80L): vm.fifthSliderVm
        flag 8 (0x100L): vm.sixthSliderVm
        flag 9 (0x200L): vm
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): vm.enabledState.getValue() is false
        flag 12 (0x1000L): vm.enabledState.getValue() is true
        flag 13 (0x2000L): vm.dividerVisibleState.getValue() is false
        flag 14 (0x4000L): vm.dividerVisibleState.getValue() is true
    flag mapping end*/
}
