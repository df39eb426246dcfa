/*
 * Binds the image edit panel, with two buttons, two flip switches and an included slider layout,
 * to an EditImageVm. firstSwitch and secondSwitch each mirror one of the vm's MutableStateFlow
 * values (flippedX and flippedY) in both directions: h() sets the checked state from the flow, and
 * the switch callback writes any toggle back. q() turns each observed change into one bit of
 * mDirtyFlags, and h() takes and clears those bits under the lock, then updates only the views
 * whose masks overlap them. n() sets the setup bit and also calls n() on the included slider, and
 * each h() pass ends with slider.i().
 */
package app.databinding;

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
import app.callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EditImageBinding3 extends EditImageBinding2 implements ClickListener.ClickCallback {
    /**
     * Eight binding slots: slot 6 is the included slider and slot 7 the scroll view.
     */
    public static final d1.k_2.e_2 sIncludes_ = new d1.k_2.e_2(8);
    public static final SparseIntArray sViewsWithIds_;
    public final Button firstButton;
    /**
     * h() registers this callback on firstSwitch. Toggling the switch stores the checked state in
     * vm.flippedX, and nothing happens while vm or the flow is null.
     */
    public final d1.g_2 firstSwitchCallback = new d1.g_2() {
        @Override
        public final void a() {
            // Inverse of vm.flippedX
            boolean _boolean = firstSwitch.isChecked();
            EditImageVm vm = EditImageBinding3.this.vm;
            if (vm != null) {
                MutableStateFlow vmFlippedX = vm.flippedX;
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
     * Callback for secondSwitch, storing the checked state in vm.flippedY, with the same null
     * guards.
     */
    public final d1.g_2 secondSwitchCallback = new d1.g_2() {
        @Override
        public final void a() {
            // Inverse of vm.flippedY
            boolean _boolean = secondSwitch.isChecked();
            EditImageVm vm = EditImageBinding3.this.vm;
            if (vm != null) {
                MutableStateFlow vmFlippedY = vm.flippedY;
                if (vmFlippedY != null) {
                    vmFlippedY.setValue(_boolean);
                }
            }
        }
    };
    public final ClickListener secondClickListener;
    public final MaterialSwitch secondSwitch;
    /**
     * A field initializer runs after the super constructor returns, so slider captures imagePanel
     * as the superclass left it and is fixed from then on.
     */
    private final SpectrumControlsBinding slider = imagePanel;
    /**
     * Bits: 0x1 rotate slider, 0x2 flippedY, 0x4 flippedX, 0x8 the included slider, 0x10 vm, 0x20
     * one-time setup. The constructor's call to n() replaces the -1 start value with 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        // The name slider, slot 6 and R.layout.slider belong together. The constructor casts
        // bindings[6] to SpectrumControlsBinding, so changing one means changing all three.
        sIncludes_.a(3, new String[] {"slider"},
                new int[] {6},
                new int[] {R.layout.slider});
        sViewsWithIds_ = new SparseIntArray();
        sViewsWithIds_.put(R.id.scrollView, 7);
    }

    public EditImageBinding3(d1.e_2 bindingComponent, View root_) {
        this(bindingComponent, root_, d1.k_2.p(bindingComponent, root_, 8, sIncludes_, sViewsWithIds_));
    }

    private EditImageBinding3(d1.e_2 bindingComponent, View root_, Object[] bindings) {
        // Slot 6, the included slider binding, goes to the superclass.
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
        d1.k_2 slider = this.slider;
        // setContainedBinding is called only when the slot held a binding.
        if (slider != null) {
            setContainedBinding(slider);
        }
        root_.setTag(R.id.dataBinding, this);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        n();
    }

    /**
     * These helpers set their bit only when fieldId is 0. Otherwise they return false without
     * touching the flags.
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

    public final boolean onChangeSecondFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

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
    public final void onClick(View view, int callbackArg) {
        // Case 1 calls editorState.notifyBooleanEvent(false) and is skipped when vm or editorState
        // is null.
        switch (callbackArg) {
            case 1: {
                EditImageVm vm = this.vm;
                if (vm != null) {
                    AppController vmEditorState = vm.editorState;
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
                    ImageEditor vmEditor = vm.editor;
                    Boolean off = Boolean.FALSE;
                    vmEditor.setFlipX(off);
                    ImageEditor vmEditor1 = vm.editor;
                    vmEditor1.setFlipY(off);
                    ImageEditor vmEditor2 = vm.editor;
                    Float zero = 0.0F;
                    vmEditor2.setRotate(zero);
                    // fetch() comes only after all three setters, so it runs with both flips off
                    // and the rotation at zero.
                    vm.fetch();
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a bit raised during this pass
        // survives to the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditImageVm vm = this.vm;
        SliderViewModel vmRotateSlider = null;
        boolean javaLangBooleanVmFlippedYGetJavaLangBooleanFalse;
        boolean javaLangBooleanVmFlippedXGetJavaLangBooleanFalse;
        // Worked example: a lone flippedX change sets 0x4, which overlaps 0x34 but not 0x31 or
        // 0x32. Only firstSwitch is updated, and vmRotateSlider stays null, so the slider item is
        // not set. A fresh pass with 0x20 overlaps every mask and reads everything.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (vm != null) {
                    vmRotateSlider = vm.rotateSlider;
                } else {
                    vmRotateSlider = null;
                }
                // Local id 0 lines up with q(), where id 0 raises bit 0x1.
                x(0, vmRotateSlider);
            } else {
                vmRotateSlider = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                MutableStateFlow vmFlippedY;
                if (vm != null) {
                    vmFlippedY = vm.flippedY;
                } else {
                    vmFlippedY = null;
                }
                // Local id 1 links flippedY to bit 0x2 through q().
                d1.o_2.a(this, 1, vmFlippedY);
                // The Boolean is null when the flow is null. d1.k_2.u yields the boolean passed to
                // setChecked.
                javaLangBooleanVmFlippedYGetJavaLangBooleanFalse = d1.k_2.u(vmFlippedY != null ? (Boolean) vmFlippedY.getValue() : null);
            } else {
                javaLangBooleanVmFlippedYGetJavaLangBooleanFalse = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableStateFlow vmFlippedX;
                if (vm != null) {
                    vmFlippedX = vm.flippedX;
                } else {
                    vmFlippedX = null;
                }
                // Local id 2 links flippedX to bit 0x4 through q().
                d1.o_2.a(this, 2, vmFlippedX);
                javaLangBooleanVmFlippedXGetJavaLangBooleanFalse = d1.k_2.u(vmFlippedX != null ? (Boolean) vmFlippedX.getValue() : null);
            } else {
                javaLangBooleanVmFlippedXGetJavaLangBooleanFalse = false;
            }
        } else {
            javaLangBooleanVmFlippedYGetJavaLangBooleanFalse = false;
            javaLangBooleanVmFlippedXGetJavaLangBooleanFalse = false;
        }
        // The listeners are wired only when the setup bit is present, not on vm or value changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchCallback);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // firstSwitch shows flippedX and secondSwitch shows flippedY, the reverse of their
            // local ids 2 and 1. setChecked does nothing when the switch already matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, javaLangBooleanVmFlippedXGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, javaLangBooleanVmFlippedYGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.slider.setItem(vmRotateSlider);
        }
        // slider.i() is called on every pass, even when no bit was set.
        this.slider.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included slider's own l() result is also treated as pending.
        if (this.slider.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Assigning instead of OR-ing leaves only the setup bit. The slider's n() runs before
            // s().
            mDirtyFlags = 32L;
        }
        this.slider.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Id 0 maps to rotate slider (0x1), 1 to flippedY (0x2), 2 to flippedX (0x4) and 3 to the
        // included slider (0x8). Unknown ids return false, and a wrong object type throws
        // ClassCastException at the cast.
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
    public final void v(LifecycleOwner owner) {
        // The superclass gets the owner first, and then the included slider gets the same owner.
        super.v(owner);
        this.slider.v(owner);
    }

    @Override
    public final void setVm(EditImageVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x10 is in every data mask in h(), so the next pass reads the rotate slider,
            // flippedX and flippedY again.
            mDirtyFlags |= 0x10L;
        }
        f(13);
        s();
    }
}
