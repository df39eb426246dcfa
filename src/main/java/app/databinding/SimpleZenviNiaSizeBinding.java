/*
 * Binds a frame holding the relative touch pad include to a SimpleZenviNiaSizeVm. The pattern
 * matches the background-image position binding, but here the pad state comes from the view
 * model's arrowPad. setViewModel sets bit 2 and requests a rebind, and executeBindings passes
 * arrowPad to the included binding and flushes it. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the included binding, so parent and child stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaSizeVm;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import obvelin.TouchPadControls;

public final class SimpleZenviNiaSizeBinding extends AbstractSpectrumSizeBinding {
    /**
     * Two slots: the FrameLayout container at index 0 and the included touch pad binding at index
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // dirty bits: 1 = touch pad binding, 2 = view model, 4 = initial bind
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    static {
        // Declares the relative_touch_pad_include inside slot 0, with its binding placed at slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"relative_touch_pad_include"}, new int[]{1}, new int[]{R.layout.relative_touch_pad_include});
    }

    public SimpleZenviNiaSizeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private SimpleZenviNiaSizeBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Index 1 is passed up as the inherited touchPadBinding.
        super(bindingComponent, view, (RelativeTouchPadBinding)objectArray[1]);
        this.container = (FrameLayout)objectArray[0];
        this.container.setTag(null);
        androidx.databinding.ViewDataBinding touchPad = this.touchPadBinding;
        if (touchPad != null) {
            // Marks the included binding as contained in this one.
            setContainedBinding(touchPad);
        }
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SimpleZenviNiaSizeVm simpleZenviNiaSizeVm = this.viewModel;
        // Mask 6 means a new view model (bit 2) or the first pass (bit 4). For example, dirty 4 on
        // the first pass gives 6 & 4 = 4, so arrowPad is pushed; dirty 1 from the child gives 0,
        // so it is skipped.
        long viewModelFlags = dirtyFlags & 6L;
        // A null view model gives a null item for the touch pad.
        TouchPadControls touchPadControls = viewModelFlags != 0L && simpleZenviNiaSizeVm != null ? simpleZenviNiaSizeVm.arrowPad : null;
        if (viewModelFlags != 0L) {
            this.touchPadBinding.setItem(touchPadControls);
        }
        // Runs unconditionally, so the child's own pending bindings are applied on every pass.
        this.touchPadBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here too.
        if (this.touchPadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The child is also reset to its initial state, so both write everything on the next pass.
        this.touchPadBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Slot 0 holds the included binding. Its field 0 sets bit 1, and any other slot or field
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        RelativeTouchPadBinding relativeTouchPadBinding = (RelativeTouchPadBinding)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included binding observe with the same lifecycle owner as this one.
        this.touchPadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SimpleZenviNiaSizeVm simpleZenviNiaSizeVm) {
        this.viewModel = simpleZenviNiaSizeVm;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Fixed property id 13 is sent to listeners.
        int fieldId = 13;
        this.notifyPropertyChanged(fieldId);
        this.requestRebind();
    }
}
