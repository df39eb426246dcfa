package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionSizeVm;
import obvelin.TouchPadControls;

/**
 * Binding for the caption size screen that passes the view model's touch pad controls to the
 * included touch pad binding.
 */
public final class CaptionSizeBinding extends SimpleEditCaptionSizeBinding {

    public long dirtyFlags = -1;
    public final FrameLayout touchPad;

    /**
     * Two mapped views; the root at index 0 hosts the touch pad include placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    static {
        includes.setIncludes(0, new String[]{"relative_touch_pad_include"}, new int[]{1}, new int[]{R.layout.relative_touch_pad_include});
    }

    public CaptionSizeBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, null));
    }

    // The bindings are mapped before the superclass is built, as it takes the included binding.
    private CaptionSizeBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, (RelativeTouchPadBinding) bindings[1]);
        this.touchPad = (FrameLayout) bindings[0];
        this.touchPad.setTag(null);
        ViewDataBinding sizeSliderBinding = this.sizeSlider;
        if (sizeSliderBinding != null) {
            // Links the included binding back to this parent so its changes propagate upward.
            setContainedBinding(sizeSliderBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x4, included in the 0x6 mask in executeBindings().
                dirtyFlags = 0x4L;
        }
        // The included touch pad is invalidated as well so it rebinds fully.
        sizeSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sizeSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // No flow is registered in executeBindings(), so this bit 0x1 is outside the 0x6
                            // mask and triggers no update there.
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sizeSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(SimpleEditCaptionSizeVm Vm) {
        this.vm = Vm;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }

    //    region Bindings
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleEditCaptionSizeVm Vm = this.vm;
        TouchPadControls PONT_scope_controller = null;
        // A null view model passes null controls to the included binding.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Vm != null) {
                PONT_scope_controller = Vm.controller;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.sizeSlider.setItem(PONT_scope_controller);
        }
        // Flushes the included binding's pending changes after setting its item.
        executeBindingsOn(this.sizeSlider);
    }
    //    endregion

}
