/*
 * Binds the caption edit panel, with two buttons, two switches and an included slider layout, to
 * an EditCaptionVm. Each switch mirrors a MutableStateFlow on the vm in both directions: h()
 * pushes the flow value into the switch, and the switch's callback writes the checked state back.
 * Changes reach mDirtyFlags through q(), which maps a local field id to one bit. h() then copies
 * and clears the bits under the lock and refreshes only the views whose mask overlaps them. n()
 * sets the one-time setup bit and also calls n() on the included slider binding, and every h()
 * pass ends by calling slider.i().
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
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import app.ui.SliderViewModel;
import app.spectrum.visual.CaptionItem;
import app.billing.prefs.AppController;
import app.callback.ClickListener;

public final class EditCaptionBinding3 extends EditCaptionBinding2 implements ClickListener.ClickCallback {
    /**
     * Sized for the eight binding slots: slot 6 holds the included slider and slot 7 the scroll
     * view.
     */
    public static final d1.k_2.e_2 sIncludes_ = new d1.k_2.e_2(8);
    public static final SparseIntArray sViewsWithIds_;
    public final Button firstButton;
    /**
     * h() registers this callback on firstSwitch. It writes the checked state into vm.shadowState
     * and does nothing when vm or the flow is null.
     */
    public final d1.g_2 firstSwitchCallback = new d1.g_2() {
        @Override
        public final void a() {
            // Inverse of vm.shadowState
            boolean _boolean = firstSwitch.isChecked();
            EditCaptionVm vm = EditCaptionBinding3.this.vm;
            if (vm != null) {
                kotlinx.coroutines.flow.MutableStateFlow vmShadowState = vm.shadowState;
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
     * Works the same way for secondSwitch, feeding vm.italicState, and is skipped when vm or the
     * flow is null.
     */
    public final d1.g_2 secondSwitchCallback = new d1.g_2() {
        @Override
        public final void a() {
            // Inverse of vm.italicState
            boolean _boolean = secondSwitch.isChecked();
            EditCaptionVm vm = EditCaptionBinding3.this.vm;
            if (vm != null) {
                kotlinx.coroutines.flow.MutableStateFlow vmItalicState = vm.italicState;
                if (vmItalicState != null) {
                    vmItalicState.setValue(_boolean);
                }
            }
        }
    };
    public final ClickListener secondClickListener;
    public final MaterialSwitch secondSwitch;
    /**
     * Bits: 0x1 rotate slider state, 0x2 italic, 0x4 shadow, 0x8 the included slider, 0x10 vm,
     * 0x20 one-time setup. The -1 start value is replaced by 0x20 when the constructor calls n().
     */
    public long mDirtyFlags = -1L;
    public final SpectrumControlsBinding slider;

    static {
        // The include name slider, slot 6 and R.layout.slider go together. The constructor casts
        // bindings[6] to SpectrumControlsBinding, so these three must stay in step.
        sIncludes_.a(3, new String[] {"slider"},
                new int[] {6},
                new int[] {R.layout.slider});
        sViewsWithIds_ = new SparseIntArray();
        sViewsWithIds_.put(R.id.scrollView, 7);
    }

    public EditCaptionBinding3(d1.e_2 bindingComponent, View root_) {
        this(bindingComponent, root_, d1.k_2.p(bindingComponent, root_, 8, sIncludes_, sViewsWithIds_));
    }

    private EditCaptionBinding3(d1.e_2 bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, (SpectrumControlsBinding) bindings[6]);
        // slider aliases captionPanel as the superclass holds it after construction, so both names
        // reach the same included binding.
        this.slider = this.captionPanel;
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
        if (slider != null) {
            setContainedBinding(slider);
        }
        root_.setTag(R.id.dataBinding, this);
        // listeners
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        n();
    }

    /**
     * Each of these three helpers raises its own bit only for fieldId 0. Any other field id
     * returns false and leaves the flags untouched.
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
        // Id 1 sends false to editorState.notifyBooleanEvent and is skipped when vm or editorState
        // is null. Id 2 resets the caption style.
        switch (callbackArg) {
            case 1: {
                EditCaptionVm vm = this.vm;
                if (vm != null) {
                    AppController vmEditorState = vm.editorState;
                    if (vmEditorState != null) {
                        vmEditorState.notifyBooleanEvent(false);
                    }
                }
                break;
            }
            case 2: {
                EditCaptionVm vm = this.vm;
                if (vm != null) {
                    // Clear both flips and the rotation
                    CaptionItem captionStyle = vm.captionStyle;
                    Boolean off = Boolean.FALSE;
                    captionStyle.setFlipX(off);
                    CaptionItem captionStyle1 = vm.captionStyle;
                    captionStyle1.setFlipY(off);
                    CaptionItem captionStyle2 = vm.captionStyle;
                    Float zero = 0.0F;
                    captionStyle2.setRotate(zero);
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // Copying and zeroing the flags together under the lock keeps any bit raised during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditCaptionVm vm = this.vm;
        SliderViewModel vmRotateSliderState = null;
        boolean javaLangBooleanVmItalicStateGetJavaLangBooleanFalse;
        boolean javaLangBooleanVmShadowStateGetJavaLangBooleanFalse;
        // Worked example: after setVm the flags are 0x10, which overlaps 0x31, 0x32 and 0x34, so
        // all three values are read again, but 0x10 misses 0x20, so the listeners are not attached
        // again. A lone italic change (0x2) overlaps only 0x32, so vmRotateSliderState stays null
        // and the slider item is left as it was.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                if (vm != null) {
                    vmRotateSliderState = vm.rotateSliderState;
                } else {
                    vmRotateSliderState = null;
                }
                // Local id 0 must match q(), which turns a change under id 0 into bit 0x1.
                x(0, vmRotateSliderState);
            } else {
                vmRotateSliderState = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmItalicState;
                if (vm != null) {
                    vmItalicState = vm.italicState;
                } else {
                    vmItalicState = null;
                }
                // Local id 1 ties italicState to bit 0x2 in q().
                d1.o_2.a(this, 1, vmItalicState);
                // The value is null when the flow is missing. d1.k_2.u turns the Boolean into the
                // plain boolean that setChecked takes.
                javaLangBooleanVmItalicStateGetJavaLangBooleanFalse = d1.k_2.u(vmItalicState != null ? (Boolean) vmItalicState.getValue() : null);
            } else {
                javaLangBooleanVmItalicStateGetJavaLangBooleanFalse = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmShadowState;
                if (vm != null) {
                    vmShadowState = vm.shadowState;
                } else {
                    vmShadowState = null;
                }
                // Local id 2 ties shadowState to bit 0x4 in q().
                d1.o_2.a(this, 2, vmShadowState);
                javaLangBooleanVmShadowStateGetJavaLangBooleanFalse = d1.k_2.u(vmShadowState != null ? (Boolean) vmShadowState.getValue() : null);
            } else {
                javaLangBooleanVmShadowStateGetJavaLangBooleanFalse = false;
            }
        } else {
            javaLangBooleanVmItalicStateGetJavaLangBooleanFalse = false;
            javaLangBooleanVmShadowStateGetJavaLangBooleanFalse = false;
        }
        // Only the setup bit attaches the click and switch listeners, so a vm change or a value
        // change does not attach them again.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.firstButton.setOnClickListener(this.secondClickListener);
            this.secondButton.setOnClickListener(this.firstClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchCallback);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // firstSwitch shows shadowState and secondSwitch shows italicState.
            // CompoundButtonBindingAdapter.setChecked leaves a switch alone when it already has
            // that state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, javaLangBooleanVmShadowStateGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, javaLangBooleanVmItalicStateGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.slider.setItem(vmRotateSliderState);
        }
        // This call runs on every pass, whichever bits were set.
        this.slider.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included slider also counts as pending here.
        if (this.slider.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // The assignment keeps only the setup bit, and n() is passed on to the slider before
            // s() is called.
            mDirtyFlags = 32L;
        }
        this.slider.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Id map: 0 is the rotate slider state (0x1), 1 is italic (0x2), 2 is shadow (0x4) and 3
        // is the included slider (0x8). Any other id returns false. A cast throws
        // ClassCastException if an id arrives with an object of another type.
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
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeThirdFlag(fieldId);
            }
            kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
            return onChangeSecondFlag(fieldId);
        }
        SliderViewModel sliderViewModel = (SliderViewModel) object;
        return onChangeFirstFlag(fieldId);
    }

    @Override
    public final void v(LifecycleOwner owner) {
        // The same owner goes to the superclass first and then to the included slider.
        super.v(owner);
        this.slider.v(owner);
    }

    @Override
    public final void setVm(EditCaptionVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // On the next h() pass, bit 0x10 causes all three vm values to be read again, because
            // every data mask contains it.
            mDirtyFlags |= 0x10L;
        }
        f(13);
        s();
    }
}
