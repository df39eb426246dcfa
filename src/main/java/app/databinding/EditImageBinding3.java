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
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;
import app.ui.SliderViewModel;
import app.spectrum.visual.ImageEditor;
import app.billing.prefs.AppController;
import callback.ClickListener;

/**
 * Binds the image editor: two switches two-way bound to flippedX and flippedY, two buttons and an
 * included rotation slider.
 */
public final class EditImageBinding3 extends EditImageBinding2 implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes_ = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds_;
    public final Button firstButton;
    /**
     * Writes the first switch's state into flippedX; skipped while no vm or state is attached.
     */
    public final InverseBindingListener firstSwitchCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.flippedX
            boolean _boolean = firstSwitch.isChecked();
            EditImageVm vm = EditImageBinding3.this.vm;
            if (vm != null) {
                MutableStateFlow vmFlippedX = vm.getFlippedX();
                if (vmFlippedX != null) {
                    vmFlippedX.setValue(_boolean);
                }
            }
        }
    };
    public final ClickListener firstClickListener;
    public final MaterialSwitch firstSwitch;
    public final Button secondButton;
    /**
     * Writes the second switch's state into flippedY under the same null checks.
     */
    public final InverseBindingListener secondSwitchCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.flippedY
            boolean _boolean = secondSwitch.isChecked();
            EditImageVm vm = EditImageBinding3.this.vm;
            if (vm != null) {
                MutableStateFlow vmFlippedY = vm.getFlippedY();
                if (vmFlippedY != null) {
                    vmFlippedY.setValue(_boolean);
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
        // Index 3 is the layout including the slider, placed at bindings index 6.
        sIncludes_.setIncludes(3, new String[] {"slider"},
                new int[] {6},
                new int[] {R.layout.slider});
        sViewsWithIds_ = new SparseIntArray();
        sViewsWithIds_.put(R.id.scrollView, 7);
    }

    public EditImageBinding3(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, sIncludes_, sViewsWithIds_));
    }

    private EditImageBinding3(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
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
        ViewDataBinding slider = this.imagePanel;
        if (slider != null) {
            // Linking the slider to this binding lets its changes reach this parent.
            setContainedBinding(slider);
        }
        setRootTag(root_);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x4 marks the flippedX flow as changed.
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
     * Bit 0x2 marks the flippedY flow as changed.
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
     * Bit 0x1 marks the rotate slider state as changed.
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
                EditImageVm vm = this.vm;
                if (vm != null) {
                    AppController vmEditorState = vm.getPl();
                    if (vmEditorState != null) {
                        vmEditorState.notifyBooleanEvent(false);
                    }
                }
                break;
            }
            case 2: {
                EditImageVm vm = this.vm;
                if (vm != null) {
                    // Clear both flips and the rotation, then refresh
                    ImageEditor vmEditor = vm.getEditor();
                    vmEditor.setFlipX(false);
                    vmEditor.setFlipY(false);
                    vmEditor.setRotate(0.0F);
                    // fetch runs after all three resets, so the refresh sees the cleared values.
                    vm.fetch();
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
        EditImageVm vm = this.vm;
        SliderViewModel vmRotateSlider = null;
        boolean javaLangBooleanVmFlippedYGetJavaLangBooleanFalse;
        boolean javaLangBooleanVmFlippedXGetJavaLangBooleanFalse;
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (vm != null) {
                    vmRotateSlider = vm.getRotateSlider();
                } else {
                    vmRotateSlider = null;
                }
                updateRegistration(0, vmRotateSlider);
            } else {
                vmRotateSlider = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                MutableStateFlow vmFlippedY;
                if (vm != null) {
                    vmFlippedY = vm.getFlippedY();
                } else {
                    vmFlippedY = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmFlippedY);
                javaLangBooleanVmFlippedYGetJavaLangBooleanFalse = safeUnbox(vmFlippedY != null ? (Boolean) vmFlippedY.getValue() : null);
            } else {
                javaLangBooleanVmFlippedYGetJavaLangBooleanFalse = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableStateFlow vmFlippedX;
                if (vm != null) {
                    vmFlippedX = vm.getFlippedX();
                } else {
                    vmFlippedX = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmFlippedX);
                // Null vm or value unboxes to false, leaving the switch unchecked.
                javaLangBooleanVmFlippedXGetJavaLangBooleanFalse = safeUnbox(vmFlippedX != null ? (Boolean) vmFlippedX.getValue() : null);
            } else {
                javaLangBooleanVmFlippedXGetJavaLangBooleanFalse = false;
            }
        } else {
            javaLangBooleanVmFlippedYGetJavaLangBooleanFalse = false;
            javaLangBooleanVmFlippedXGetJavaLangBooleanFalse = false;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchCallback);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchCallback);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, javaLangBooleanVmFlippedXGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, javaLangBooleanVmFlippedYGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.imagePanel.setItem(vmRotateSlider);
        }
        // The included slider is always rebound, whatever bits were set.
        executeBindingsOn(this.imagePanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending slider work counts as pending here too.
        if (this.imagePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        this.imagePanel.invalidateAll();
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
        super.setLifecycleOwner(owner);
        // Shares the lifecycle owner with the slider so it observes while this does.
        this.imagePanel.setLifecycleOwner(owner);
    }

    @Override
    public final void setVm(EditImageVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
