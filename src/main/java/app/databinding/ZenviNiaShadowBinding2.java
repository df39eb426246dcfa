/*
 * Binds the shadow editing panel to a ZenviNiaShadowVm. A switch is bound both ways to
 * isArrowPadVisible, a selectedTab flow picks which of two containers is visible, and a button
 * signals navigate-up. Three included bindings for slider, color panel and touch pad receive
 * objects taken from the view model. mDirtyFlags uses 0x1 for blurSlider (local id 0), 0x4 for
 * isArrowPadVisible (id 2), 0x20 for selectedTab (id 5), 0x40 for setVm and 0x80 for a full
 * refresh. n, l and v pass the same call on to all three included bindings, and h ends by calling
 * i on each.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm;
import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.colorgrid.ColorPickerViewModel;
import app.ui.SliderViewModel;
import obvelin.TouchPadControls;

public final class ZenviNiaShadowBinding2 extends ZenviNiaShadowBinding implements ClickListener.ClickCallback {

    /**
     * In each entry the first number is a container's slot and the int array gives the slot of the
     * included layout: 2 holds the color picker at 7, 3 the slider at 6 and 5 the touch pad at 8,
     * matching the casts in the constructor. The tab takes slot 9.
     */
    public static final d1.k_2.e_2 INCLUDES = new d1.k_2.e_2(10);
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES.a(2, new String[]{"color_picker_include"}, new int[]{7}, new int[]{R.layout.color_picker_include});
        INCLUDES.a(3, new String[]{"slider_compact"}, new int[]{6}, new int[]{R.layout.slider_compact});
        INCLUDES.a(5, new String[]{"relative_touch_pad_include"}, new int[]{8}, new int[]{R.layout.relative_touch_pad_include});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tab, 9);
    }
    // views
    public final MaterialSwitch shadowSwitch;
    public final LinearLayout sliderContainer;
    public final LinearLayout colorPickerContainer;
    public final FrameLayout touchPadContainer;
    public final ColorPanelBinding colorPickerBinding;
    public final SliderBinding2 sliderBinding;
    public final RelativeTouchPadBinding touchPadBinding;
    public final Button button;
    // listeners
    public final ClickListener clickListener;
    // writes the switch state back into the view model
    public final d1.g_2 mCheckedListener = new d1.g_2() {
        @Override
        public final void a() {
            boolean checked = shadowSwitch.isChecked();
            ZenviNiaShadowVm vm = ZenviNiaShadowBinding2.this.vm;
            if (vm != null) {
                kotlinx.coroutines.flow.MutableStateFlow isArrowPadVisible = vm.isArrowPadVisible;
                if (isArrowPadVisible != null) {
                    isArrowPadVisible.setValue(checked);
                }
            }
        }
    };

    public ZenviNiaShadowBinding2(d1.e_2 bindingComponent, View view) {
        // Ten slots: 0 the root layout, 1 the button, 4 the switch, and the rest as listed in
        // INCLUDES and VIEW_IDS.
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }
    private ZenviNiaShadowBinding2(d1.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
            , (LinearLayout) bindings[3]
            , (ColorPanelBinding) bindings[7]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (SliderBinding2) bindings[6]
            , (TabLayout) bindings[9]
            , (RelativeTouchPadBinding) bindings[8]
        );
        // These fields only alias base fields, except touchPadBinding, which is read again from
        // slot 8.
        this.sliderContainer = this.presetsLayout;
        this.colorPickerContainer = this.offsetLayout;
        this.touchPadContainer = this.frameLayout;
        this.colorPickerBinding = this.colorInclude;
        this.sliderBinding = this.blurSlider;
        this.touchPadBinding = (RelativeTouchPadBinding) bindings[8];
        this.sliderContainer.setTag(null);
        // Each included binding found in its slot is registered with setContainedBinding; a null
        // slot is skipped here.
        ColorPanelBinding colorPickerBinding = this.colorPickerBinding;
        if (colorPickerBinding != null) {
            setContainedBinding(colorPickerBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.shadowSwitch = (MaterialSwitch) bindings[4];
        this.shadowSwitch.setTag(null);
        this.colorPickerContainer.setTag(null);
        this.touchPadContainer.setTag(null);
        SliderBinding2 sliderBinding = this.sliderBinding;
        if (sliderBinding != null) {
            setContainedBinding(sliderBinding);
        }
        RelativeTouchPadBinding touchPadBinding = this.touchPadBinding;
        if (touchPadBinding != null) {
            setContainedBinding(touchPadBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        this.n();
    }
    @Override
    public final void n() {
        synchronized(this) {
                // Sets 0x80 and then calls n on each included binding, so one call schedules a
                // full refresh of the whole panel.
                mDirtyFlags = 0x80L;
        }
        sliderBinding.n();
        colorPickerBinding.n();
        touchPadBinding.n();
        this.s();
    }
    @Override
    public final boolean l() {
        // Work is pending if this binding or any of the three included ones has flags; the checks
        // stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (sliderBinding.l()) {
            return true;
        }
        if (colorPickerBinding.l()) {
            return true;
        }
        if (touchPadBinding.l()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local ids match the x and d1.o_2.a calls in h: 0 for blurSlider sets 0x1, 2 for
        // isArrowPadVisible sets 0x4, and 5 for selectedTab sets 0x20. The method names do not
        // follow these fields; id 0, handled by onChangeShadowVmEnabled, is the blurSlider id. Any
        // id above 5 returns false, and every case marks a bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeShadowVmEnabled(fieldId);
            case 1 :
                return onChangeShadowVmAlpha(fieldId);
            case 2 :
                return onChangeShadowVmOffset(fieldId);
            case 3 :
                return onChangeShadowVmState(fieldId);
            case 4 :
                return onChangeShadowVmColor(fieldId);
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeShadowVmState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeShadowVmAlpha(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeShadowVmOffset(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeShadowVmColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeShadowVmEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to all three included bindings after this one.
        super.v(lifecycleOwner);
        sliderBinding.v(lifecycleOwner);
        colorPickerBinding.v(lifecycleOwner);
        touchPadBinding.v(lifecycleOwner);
    }
    @Override
    public final void h() {
        long dirtyFlags;
        // Flags are taken and cleared together under the lock, so changes during the pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZenviNiaShadowVm vm = this.vm;
        SliderViewModel shadowVmBlurSlider;
        ColorPickerViewModel shadowVmColorController;
        TouchPadControls shadowVmShadowOffsetPad;
        boolean secondTabSelected;
        boolean firstTabSelected;
        boolean shadowEnabled;
        int contentVisibility;
        String switchText;

        // 0xe5 covers the three watched bits, 0x40 and 0x80. Each block below tests its own bit
        // together with 0xc0, so a new view model or a full refresh re-reads everything.
        if ((0xe5L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (vm != null) {
                    shadowVmBlurSlider = vm.blurSlider;
                } else {
                    shadowVmBlurSlider = null;
                }
                x(0, shadowVmBlurSlider);
            } else {
                shadowVmBlurSlider = null;
            }
            long enabledFlags = dirtyFlags & 0xc4L;
            if (enabledFlags != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow shadowVmIsArrowPadVisible;
                if (vm != null) {
                    shadowVmIsArrowPadVisible = vm.isArrowPadVisible;
                } else {
                    shadowVmIsArrowPadVisible = null;
                }
                d1.o_2.a(this, 2, shadowVmIsArrowPadVisible);
                shadowEnabled = d1.k_2.u(shadowVmIsArrowPadVisible != null ? (Boolean) shadowVmIsArrowPadVisible.getValue() : null);
                if (enabledFlags != 0L) {
                    dirtyFlags |= shadowEnabled ? 2560L : 1280L;
                }
                // The switch carries the enable_shadow label only while it is off; when it is on,
                // its text is empty.
                switchText = shadowEnabled ? "" : shadowSwitch.getResources().getString(R.string.enable_shadow);
                // 4 == View.INVISIBLE
                if (!shadowEnabled) {
                    contentVisibility = 4;
                } else {
                    contentVisibility = 0;
                }
            } else {
                switchText = null;
                shadowEnabled = false;
                contentVisibility = 0;
            }
            // colorController and shadowOffsetPad are not watched, so they are read again only
            // after setVm or a full refresh.
            if ((dirtyFlags & 0xc0L) != 0L && vm != null) {
                shadowVmColorController = vm.colorController;
                shadowVmShadowOffsetPad = vm.shadowOffsetPad;
            } else {
                shadowVmColorController = null;
                shadowVmShadowOffsetPad = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow shadowVmSelectedTab;
                if (vm != null) {
                    shadowVmSelectedTab = vm.selectedTab;
                } else {
                    shadowVmSelectedTab = null;
                }
                d1.o_2.a(this, 5, shadowVmSelectedTab);
                // Example: a value of 1 marks the second tab and shows touchPadContainer; 0 shows
                // colorPickerContainer; any other value gives false for both.
                int selectedTabValue = d1.k_2.t(shadowVmSelectedTab != null ? (Integer) shadowVmSelectedTab.getValue() : null);
                secondTabSelected = selectedTabValue == 1;
                firstTabSelected = selectedTabValue == 0;
            } else {
                secondTabSelected = false;
                firstTabSelected = false;
            }
        } else {
            shadowEnabled = false;
            shadowVmBlurSlider = null;
            contentVisibility = 0;
            switchText = null;
            secondTabSelected = false;
            shadowVmColorController = null;
            shadowVmShadowOffsetPad = null;
            firstTabSelected = false;
        }
        // The same 0 or 4 visibility value goes to the color panel's setSelectedColor and the
        // slider's setSliderValue, alongside the switch's checked state and text.
        if ((0xc4L & dirtyFlags) != 0L) {
            this.colorPickerBinding.setSelectedColor(contentVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shadowSwitch, shadowEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shadowSwitch, switchText);
            this.sliderBinding.setSliderValue(contentVisibility);
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            this.colorPickerBinding.setItem(shadowVmColorController);
            this.touchPadBinding.setVm(shadowVmShadowOffsetPad);
        }
        // Listeners are attached only on the full-refresh pass.
        if ((0x80L & dirtyFlags) != 0L) {
            this.button.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.shadowSwitch, null, mCheckedListener);
        }
        // Example: a tab change sets only 0x20. Of the write blocks, only this one passes, so the
        // containers switch while the slider, panel and switch are left as they were.
        if ((0xe0L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(this.colorPickerContainer, firstTabSelected);
            BindingAdaptersKt.setVisible(this.touchPadContainer, secondTabSelected);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Only 0x1, 0x40 or 0x80 hand a new slider object to the included slider binding.
            this.sliderBinding.setItem(shadowVmBlurSlider);
        }
        // Called on every pass, whatever flags were set.
        this.sliderBinding.i();
        this.colorPickerBinding.i();
        this.touchPadBinding.i();
    }
    // callback impls
    @Override
    public final void handleClick(View callbackArg0, int callbackArg1) {
        // A button tap signals getNavigateUpEvents in the view model's scope; with no view model
        // it does nothing.
        ZenviNiaShadowVm vm = this.vm;
        if (vm != null) {
            app.coroutine.CoroutineKtKt.signal(vm.getNavigateUpEvents(), androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
        }
    }
    @Override
    public final void setVm(ZenviNiaShadowVm vm) {
        // Sets 0x40, which every read mask in h includes, so all fields of the new view model are
        // read on the next pass.
        this.vm = vm;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        f(13);
        s();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
