package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KProperty;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import app.ui.SliderViewModel;
import app.spectrum.visual.CaptionItem;
import app.billing.prefs.AppController;
import callback.ClickListener;

/**
 * Binds the caption editor: two switches two-way bound to shadow and italic state, two buttons and
 * an included rotation slider.
 */
public final class EditCaptionBinding3 extends EditCaptionBinding2 implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes_ = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds_;
    public final Button firstButton;
    /**
     * Writes the first switch's checked state back into shadowState; does nothing while the vm or
     * its state is absent.
     */
    public final InverseBindingListener firstSwitchCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.shadowState
            boolean _boolean = firstSwitch.isChecked();
            EditCaptionVm vm = EditCaptionBinding3.this.vm;
            if (vm != null) {
                MutableStateFlow vmShadowState = vm.getShadowState();
                if (vmShadowState != null) {
                    vmShadowState.setValue(_boolean);
                }
            }
        }
    };
    public final ClickListener firstClickListener;
    public final MaterialSwitch firstSwitch;
    public final Button secondButton;
    /**
     * Writes the second switch's checked state back into italicState under the same null checks.
     */
    public final InverseBindingListener secondSwitchCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.italicState
            boolean _boolean = secondSwitch.isChecked();
            EditCaptionVm vm = EditCaptionBinding3.this.vm;
            if (vm != null) {
                MutableStateFlow vmItalicState = vm.getItalicState();
                if (vmItalicState != null) {
                    vmItalicState.setValue(_boolean);
                }
            }
        }
    };
    public final ClickListener secondClickListener;
    public final MaterialSwitch secondSwitch;
    /**
     * All bits set so the first rebind refreshes everything.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 3 is the layout that includes the slider, which lands at bindings index 6 from the
        // slider layout.
        sIncludes_.setIncludes(3, new String[] {"slider"},
                new int[] {6},
                new int[] {R.layout.slider});
        sViewsWithIds_ = new SparseIntArray();
        // The scroll view gets index 7 so it is looked up but has no binding expression.
        sViewsWithIds_.put(R.id.scrollView, 7);
    }

    public EditCaptionBinding3(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes_, sViewsWithIds_));
    }

    private EditCaptionBinding3(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, (SpectrumControlsBinding) bindings[6]);
        ScrollView scrollView = (ScrollView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.firstSwitch = (MaterialSwitch) bindings[4];
        this.firstSwitch.setTag(null);
        this.secondSwitch = (MaterialSwitch) bindings[5];
        this.secondSwitch.setTag(null);
        // Mark the included slider as contained in this binding
        ViewDataBinding slider = this.captionPanel;
        if (slider != null) {
            // Linking the slider to this binding lets its changes reach this parent.
            setContainedBinding(slider);
        }
        setRootTag(root_);
        // listeners
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 marks the shadow state flow as changed.
     */
    public final boolean onChangeThirdFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 marks the italic state flow as changed.
     */
    public final boolean onChangeSecondFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 marks the rotate slider's state as changed.
     */
    public final boolean onChangeFirstFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, View view) {
        switch (callbackArg) {
            case 1: {
                EditCaptionVm vm = this.vm;
                if (vm != null) {
                    AppController vmEditorState = vm.getPl();
                    if (vmEditorState != null) {
                        // Sends false through the editor state; skipped while no vm or editor
                        // state is attached.
                        vmEditorState.notifyBooleanEvent(false);
                    }
                }
                break;
            }
            case 2: {
                EditCaptionVm vm = this.vm;
                if (vm != null) {
                    // Clear both flips and the rotation
                    CaptionItem captionStyle = vm.getCaptionStyle();
                    captionStyle.setFlipX(false);
                    captionStyle.setFlipY(false);
                    captionStyle.setRotate(0.0F);
                }
                break;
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
        EditCaptionVm vm = this.vm;
        SliderViewModel vmRotateSliderState = null;
        boolean javaLangBooleanVmItalicStateGetJavaLangBooleanFalse;
        boolean javaLangBooleanVmShadowStateGetJavaLangBooleanFalse;
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (vm != null) {
                    vmRotateSliderState = vm.getRotateSliderState();
                } else {
                    vmRotateSliderState = null;
                }
                // Re-observes the slider state so its changes set bit 0x1.
                updateRegistration(0, vmRotateSliderState);
            } else {
                vmRotateSliderState = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                MutableStateFlow vmItalicState;
                if (vm != null) {
                    vmItalicState = vm.getItalicState();
                } else {
                    vmItalicState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmItalicState);
                // A missing vm or null value unboxes to false, so the switch shows unchecked.
                javaLangBooleanVmItalicStateGetJavaLangBooleanFalse = safeUnbox(vmItalicState != null ? (Boolean) vmItalicState.getValue() : null);
            } else {
                javaLangBooleanVmItalicStateGetJavaLangBooleanFalse = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableStateFlow vmShadowState;
                if (vm != null) {
                    vmShadowState = vm.getShadowState();
                } else {
                    vmShadowState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmShadowState);
                javaLangBooleanVmShadowStateGetJavaLangBooleanFalse = safeUnbox(vmShadowState != null ? (Boolean) vmShadowState.getValue() : null);
            } else {
                javaLangBooleanVmShadowStateGetJavaLangBooleanFalse = false;
            }
        } else {
            javaLangBooleanVmItalicStateGetJavaLangBooleanFalse = false;
            javaLangBooleanVmShadowStateGetJavaLangBooleanFalse = false;
        }
        // Setup bit only: listeners and switch callbacks are attached once per full rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.firstButton.setOnClickListener(this.secondClickListener);
            this.secondButton.setOnClickListener(this.firstClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchCallback);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchCallback);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, javaLangBooleanVmShadowStateGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, javaLangBooleanVmItalicStateGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.captionPanel.setItem(vmRotateSliderState);
        }
        // The included slider is always rebound, even when nothing here changed.
        executeBindingsOn(this.captionPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included slider also counts as pending for this binding.
        if (this.captionPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the setup bit is set; the slider is reset too so both refresh together.
            mDirtyFlags = 32L;
        }
        this.captionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean result = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    SpectrumControlsBinding panel = (SpectrumControlsBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8L;
                        }
                    } else {
                        result = false;
                    }
                    return result;
                }
                StateFlow flow = (StateFlow) object;
                return onChangeThirdFlag(fieldId);
            }
            StateFlow flow = (StateFlow) object;
            return onChangeSecondFlag(fieldId);
        }
        SliderViewModel sliderViewModel = (SliderViewModel) object;
        return onChangeFirstFlag(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The slider needs the same lifecycle owner so its flows are observed while this one is.
        super.setLifecycleOwner(owner);
        this.captionPanel.setLifecycleOwner(owner);
    }

    @Override
    public final void setVm(EditCaptionVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the variable's BR id, then schedules a rebind.
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
