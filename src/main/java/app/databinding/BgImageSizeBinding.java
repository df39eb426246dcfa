/*
 * Binds a background-image size editor: a FrameLayout container that includes a touch pad layout,
 * whose item is the view model's size arrow pad. setVm stores the model and marks bit 0x2, and n
 * marks bit 0x4 and resets the included section as well. h snapshots and clears the bits under the
 * lock, pushes the pad into sizeSection when either bit is set, then runs the included binding. l
 * reports pending work if this binding or the included one has any.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm;
import obvelin.TouchPadControls;

public final class BgImageSizeBinding extends SimpleEditBgImageSizeBinding {

    /**
     * Include table for two bound views: index 0 is the container and index 1 is the included
     * touch pad.
     */
    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(2);
    public long dirtyFlags = -1L;
    public final FrameLayout container;

    static {
        // the size section is the included touch pad layout
        includedLayouts.setIncludes(
            0, new String[] {"relative_touch_pad_include"}, new int[] {1}, new int[] { R.layout.relative_touch_pad_include});
    }

    public BgImageSizeBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 2, includedLayouts, null));
    }

    private BgImageSizeBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TouchPadBinding) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        d1.k_2 section = this.sizeSection;
        if (section != null) {
            setContainedBinding(section);
        }
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimpleEditBgImageSizeVm vm = this.vm;
        // Mask 0x6 is 0x2 (vm set) or 0x4 (initial pass); bit 0x1, set by q, is not part of it, so
        // that bit alone leaves the pad untouched.
        long vmFlags = dirtyFlags & (0x6L);
        TouchPadControls vmSizeArrowPad = (vmFlags != 0 && vm != null) ? vm.getSizeArrowPad() : null;
        if (vmFlags != 0) {
            this.sizeSection.setItem(vmSizeArrowPad);
        }
        // Runs on every pass whatever the bits are, so pending changes inside the included section
        // are applied even when this binding itself had nothing to do.
        executeBindingsOn(sizeSection);
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sizeSection.l()) {return true;}
        else {return false;}
    }

    @Override
    public final void n() {
        synchronized(this) {
            // 0x4 marks the initial pass, so the first h sets the pad once even before any vm is
            // given.
            this.dirtyFlags = 0x4L;
        }
        sizeSection.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int nextItem, Object object) {
        switch (localFieldId) {
            case 0: {
                // Only a nextItem of 0 counts as a change; any other value is reported as
                // unhandled.
                if (nextItem != 0) {
                    return false;
                }
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        sizeSection.v(owner);
    }

    @Override
    public final void setVm(SimpleEditBgImageSizeVm vm) {
        this.vm = vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
