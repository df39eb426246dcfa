/*
 * Binds the spectrum bar settings panel: an action button, two switches kept in step with the view
 * model's flows in both directions, and an included slider layout. The slider gets the view
 * model's SliderViewModel and an int derived from the bar type. h reads four flows (bar type,
 * first switch, second switch, bar direction) plus the slider model, registering each under a
 * local id that q turns into a dirty bit: 1, 2, 4, 8 and 16. Bit 32 marks a new view model and 64
 * a full pass. The second switch is shown only when the bar direction allows it and the bar type
 * is not LineFill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwner;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.media.BarDirection;
import app.media.BarType;
import app.ui.SliderViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public final class ZenviNiaBinding11 extends AbstractZenviNiaBinding implements ClickListener.Listener {
    /**
     * Declares that the layout in slot 2 includes the slider layout, whose binding fills slot 5.
     */
    public static final d1.k_2.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final ClickListener clickCallback;
    public final d1.g_2 firstCheckedListener;
    public final MaterialSwitch firstSwitch;
    public long mDirtyFlags;
    public final SpectrumControlsBinding sliderLayout;
    public final MaterialSwitch secondSwitch;
    public final d1.g_2 zCheckedListener;

    static {
        d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(7);
        sIncludes = includedLayouts;
        includedLayouts.a(2, new String[]{"slider"}, new int[]{5}, new int[]{R.layout.slider});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the scrollView id to slot 6.
        sparseIntArray.put(R.id.scrollView, 6);
    }

    public ZenviNiaBinding11(d1.e_2 bindingComponent, View view) {
        super(5, view, bindingComponent);
        // Copies firstSwitch's checked state into firstSwitchState. A missing view model or flow
        // drops the change. h passes this listener to setListeners for firstSwitch.
        this.zCheckedListener = new d1.g_2() {
            @Override
            public final void a() {
                ZenviNiaBinding11 binding = ZenviNiaBinding11.this;
                boolean isChecked = binding.firstSwitch.isChecked();
                ZenviNiaVm vm = binding.viewModel;
                if (vm != null) {
                    MutableStateFlow observable = vm.firstSwitchState;
                    if (observable != null) {
                        observable.setValue(isChecked);
                    }
                }
            }
        };
        // Reads secondSwitch and writes secondSwitchState, and is passed to setListeners for
        // secondSwitch in h.
        this.firstCheckedListener = new d1.g_2() {
            @Override
            public final void a() {
                ZenviNiaBinding11 binding = ZenviNiaBinding11.this;
                boolean isChecked = binding.secondSwitch.isChecked();
                ZenviNiaVm vm = binding.viewModel;
                if (vm != null) {
                    MutableStateFlow observable = vm.secondSwitchState;
                    if (observable != null) {
                        observable.setValue(isChecked);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Seven slots: 0 the root, 1 the action button, 2 the layout holding the include, 3 and 4
        // the two switches, 5 the included slider binding, and 6 the scroll view.
        Object[] bindings = d1.k_2.p(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        ScrollView scrollView = (ScrollView) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        Button button = (Button) bindings[1];
        this.actionButton = button;
        button.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        linearLayout2.setTag(null);
        SpectrumControlsBinding spectrumControlsBinding = (SpectrumControlsBinding) bindings[5];
        this.sliderLayout = spectrumControlsBinding;
        // The included binding is registered only when slot 5 holds one.
        if (spectrumControlsBinding != null) {
            setContainedBinding(spectrumControlsBinding);
        }
        MaterialSwitch materialSwitch = (MaterialSwitch) bindings[3];
        this.firstSwitch = materialSwitch;
        materialSwitch.setTag(null);
        MaterialSwitch materialSwitch2 = (MaterialSwitch) bindings[4];
        this.secondSwitch = materialSwitch2;
        materialSwitch2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        n();
    }

    /**
     * Bar type flow (local id 0): fieldId 0 sets bit 1.
     */
    public final boolean onFirstPropertyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bar direction flow (local id 3): fieldId 0 sets bit 8.
     */
    public final boolean onFourthPropertyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * First switch flow (local id 1): fieldId 0 sets bit 2.
     */
    public final boolean onSecondPropertyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Second switch flow (local id 2): fieldId 0 sets bit 4.
     */
    public final boolean onThirdPropertyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        // The single callback id is not checked. A click sends false through the AppController
        // when both it and the view model exist.
        ZenviNiaVm spectrumVm = this.viewModel;
        if (spectrumVm != null) {
            AppController appController = spectrumVm.appController;
            if (appController != null) {
                appController.notifyBooleanEvent(false);
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZenviNiaVm zenviNiaVm = this.viewModel;
        BarType barType;
        boolean firstChecked;
        boolean secondChecked;
        boolean secondSwitchAllowed;
        SliderViewModel sliderViewModel;
        MutableStateFlow barTypeState;
        int sliderVisibility;
        // 0x7f covers any of the seven bits. Each block below uses a mask made of its source bit
        // plus 0x20 and 0x40, and each view setter further down tests the same mask (0x61 is 97,
        // 0x62 is 98, 0x64 is 100, 0x70 is 112). As a result, the defaults in the else branches
        // are never written to a view.
        if ((dirtyFlags & 0x7fL) != 0L) {
            long barTypeDirty = dirtyFlags & 0x61L;
            if (barTypeDirty != 0L) {
                if (zenviNiaVm != null) {
                    barTypeState = zenviNiaVm.barTypeState;
                } else {
                    barTypeState = null;
                }
                d1.o_2.a(this, 0, barTypeState);
                if (barTypeState != null) {
                    barType = (BarType) barTypeState.getValue();
                } else {
                    barType = null;
                }
                boolean isLine;
                if (barType == BarType.Line) {
                    isLine = true;
                } else {
                    isLine = false;
                }
                if (barTypeDirty != 0L) {
                    dirtyFlags |= isLine ? 1024L : 512L;
                }
                // Only BarType.Line yields 0. Any other type, or a missing flow or view model,
                // yields 8.
                if (!isLine) {
                    sliderVisibility = 8;
                } else {
                    sliderVisibility = 0;
                }
            } else {
                barTypeState = null;
                barType = null;
                sliderVisibility = 0;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableStateFlow firstSwitchState;
                if (zenviNiaVm != null) {
                    firstSwitchState = zenviNiaVm.firstSwitchState;
                } else {
                    firstSwitchState = null;
                }
                d1.o_2.a(this, 1, firstSwitchState);
                // When the flow is missing, null is passed to d1.k_2.u.
                firstChecked = d1.k_2.u(firstSwitchState != null ? (Boolean) firstSwitchState.getValue() : null);
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableStateFlow secondSwitchState;
                if (zenviNiaVm != null) {
                    secondSwitchState = zenviNiaVm.secondSwitchState;
                } else {
                    secondSwitchState = null;
                }
                d1.o_2.a(this, 2, secondSwitchState);
                secondChecked = d1.k_2.u(secondSwitchState != null ? (Boolean) secondSwitchState.getValue() : null);
            } else {
                secondChecked = false;
            }
            // 0x69 includes the bar type bit alongside the direction bit, because the second
            // switch's visibility depends on both.
            long barDirectionDirty = dirtyFlags & 0x69L;
            if (barDirectionDirty != 0L) {
                MutableStateFlow barDirectionState;
                if (zenviNiaVm != null) {
                    barDirectionState = zenviNiaVm.barDirectionState;
                } else {
                    barDirectionState = null;
                }
                d1.o_2.a(this, 3, barDirectionState);
                BarDirection barDirection;
                if (barDirectionState != null) {
                    barDirection = (BarDirection) barDirectionState.getValue();
                } else {
                    barDirection = null;
                }
                // A null direction counts as not hiding, so the switch stays allowed.
                secondSwitchAllowed = !(barDirection != null ? barDirection.hidesSecondSwitch() : false);
                if (barDirectionDirty != 0L) {
                    // Bit 0x100 requests the bar type check below.
                    if (secondSwitchAllowed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                secondSwitchAllowed = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                if (zenviNiaVm != null) {
                    sliderViewModel = zenviNiaVm.sliderViewModel;
                } else {
                    sliderViewModel = null;
                }
                // Id 4 is the local field id that q casts to SliderViewModel and maps to bit 0x10.
                x(4, sliderViewModel);
            } else {
                sliderViewModel = null;
            }
        } else {
            sliderVisibility = 0;
            barType = null;
            barTypeState = null;
            firstChecked = false;
            secondChecked = false;
            secondSwitchAllowed = false;
            sliderViewModel = null;
        }
        boolean notLineFill;
        // Re-reads the bar type, taking the flow from the view model when present, so notLineFill
        // reflects the current value.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (zenviNiaVm != null) {
                barTypeState = zenviNiaVm.barTypeState;
            }
            d1.o_2.a(this, 0, barTypeState);
            // With no flow available, the bar type read earlier is used. A null type counts as not
            // LineFill.
            if ((barTypeState != null ? (BarType) barTypeState.getValue() : barType) != BarType.LineFill) {
                notLineFill = true;
            } else {
                notLineFill = false;
            }
        } else {
            notLineFill = false;
        }
        long secondSwitchDirty = 0x69L & dirtyFlags;
        // Example: a direction that does not hide and type Line give true, and type LineFill gives
        // false. A direction that hides gives false because 0x100 was never set and the type is
        // not checked.
        boolean secondSwitchVisible = secondSwitchDirty != 0L && secondSwitchAllowed ? notLineFill : false;
        if ((dirtyFlags & 64) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);
            // Passing null leaves no plain check listener, so each switch only gets the listener
            // that writes its own flow.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.zCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.firstCheckedListener);
        }
        if ((dirtyFlags & 97) != 0) {
            this.sliderLayout.setSelected(sliderVisibility);
        }
        if ((dirtyFlags & 112) != 0) {
            // Runs for a new slider model, a new view model or a full pass. A null view model
            // hands null to the included binding.
            this.sliderLayout.setItem(sliderViewModel);
        }
        if ((dirtyFlags & 98) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstChecked);
        }
        if ((dirtyFlags & 100) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondChecked);
        }
        if (secondSwitchDirty != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.secondSwitch, secondSwitchVisible);
        }
        // Called on every pass, even when none of this binding's bits were set.
        this.sliderLayout.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
            } catch (Throwable th) {
                while (true) {
                    throw th;
                }
            }
        }
        // With no bits of its own set, pending work in the included binding still counts as
        // pending.
        if (!this.sliderLayout.l()) {
            return false;
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // The included binding's n() is called as well, before this binding's s().
        this.sliderLayout.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        SliderViewModel sliderViewModel = (SliderViewModel) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 0x10L;
                            }
                        } else {
                            changed = false;
                        }
                        return changed;
                    }
                    StateFlow barDirectionState = (StateFlow) object;
                    return onFourthPropertyChanged(fieldId);
                }
                StateFlow secondSwitchState = (StateFlow) object;
                return onThirdPropertyChanged(fieldId);
            }
            StateFlow firstSwitchState = (StateFlow) object;
            return onSecondPropertyChanged(fieldId);
        }
        StateFlow barTypeState = (StateFlow) object;
        return onFirstPropertyChanged(fieldId);
    }

    @Override
    public final void v(LifecycleOwner container) {
        super.v(container);
        // The lifecycle owner is forwarded to the included slider binding too.
        this.sliderLayout.v(container);
    }

    @Override
    public final void setViewModel(ZenviNiaVm zenviNiaVm) {
        this.viewModel = zenviNiaVm;
        synchronized (this) {
            // Bit 32 is in every source mask (0x61, 0x62, 0x64, 0x69, 0x70), so a new view model
            // re-reads all flows and the slider model.
            this.mDirtyFlags |= 32;
        }
        f(13);
        s();
    }
}
