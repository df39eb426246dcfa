/*
 * Binds a caption-size panel to a SimpleEditCaptionSizeVm by handing the vm's controller to an
 * included touch-pad binding, sizeSlider. Full refresh, dirty checks and lifecycle owners are
 * forwarded to sizeSlider, and h() ends by calling sizeSlider.i(), so the included binding moves
 * together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm;
import obvelin.TouchPadControls;

public final class CaptionSizeBinding extends SimpleEditCaptionSizeBinding {

    /**
     * Bits: 0x1 from q() slot 0, 0x2 when a vm is set, and 0x4 for the full refresh from n().
     */
    public long dirtyFlags = -1;
    public final FrameLayout touchPad;

    /**
     * The view at index 0 includes relative_touch_pad_include at binding index 1, which the
     * constructor casts to RelativeTouchPadBinding.
     */
    public static final d1.k_2.e_2 includes = new d1.k_2.e_2(2);
    static {
        includes.a(0, new String[]{"relative_touch_pad_include"}, new int[]{1}, new int[]{R.layout.relative_touch_pad_include});
    }

    public CaptionSizeBinding(
            d1.e_2 bindingComponent,
            View view
    ) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 2, includes, null));
    }

    // The bindings are mapped before the superclass is built, as it takes the included binding.
    private CaptionSizeBinding(
            d1.e_2 bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, (RelativeTouchPadBinding) bindings[1]);
        this.touchPad = (FrameLayout) bindings[0];
        this.touchPad.setTag(null);
        // setContainedBinding is called only when index 1 held a binding.
        d1.k_2 sizeSliderBinding = this.sizeSlider;
        if (sizeSliderBinding != null) {
            setContainedBinding(sizeSliderBinding);
        }
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Resetting sizeSlider here lets a full refresh reach the included layout.
        sizeSlider.n();
        s();
    }

    @Override
    public final boolean l() {
        // Pending work in sizeSlider counts as pending work here, checked after this binding's own
        // flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sizeSlider.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.sizeSlider.v(lifecycleOwner);
    }

    @Override
    public final void setVm(SimpleEditCaptionSizeVm Vm) {
        this.vm = Vm;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        f(13);
        s();
    }

    //    region Bindings
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleEditCaptionSizeVm Vm = this.vm;
        TouchPadControls PONT_scope_controller = null;
        // Mask 0x6 means a new vm or a full refresh. Without a vm the controller stays null, and
        // sizeSlider.setItem receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Vm != null) {
                PONT_scope_controller = Vm.controller;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.sizeSlider.setItem(PONT_scope_controller);
        }
        // Called outside any mask, so it runs on every pass whatever the snapshot held.
        this.sizeSlider.i();
    }
    //    endregion

}
