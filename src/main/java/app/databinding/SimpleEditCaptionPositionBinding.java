package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import app.touchpad.RelativeTouchPadControls;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm;

/**
 * Wraps an included touch pad layout and passes it the vm's controller.
 */
public final class SimpleEditCaptionPositionBinding extends SimpleEditCaptionPositionBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        // The include goes in slot 1 of the root view at index 0, which matches the cast of
        // bindings[1] in the constructor.
        sIncludes.setIncludes(0, new String[]{"relative_touch_pad_include"}, new int[]{1}, new int[]{R.layout.relative_touch_pad_include});
    }

    public SimpleEditCaptionPositionBinding(final DataBindingComponent bindingComponent, final View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, null));

    }


    private SimpleEditCaptionPositionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RelativeTouchPadBinding) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included layout reports its changes to this binding
        final ViewDataBinding touchPad = this.touchPadInclude;
        if (touchPad != null) {
            setContainedBinding(touchPad);
        }
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SimpleEditCaptionPositionVm vm = this.vm;
        // 0x6 is the new-vm bit 0x2 plus the full-rebind bit 0x4. A change marked only by 0x1
        // leaves n at zero and skips setItem.
        final long n = dirtyFlags & 0x6L;
        // A null vm hands the include a null controller, which clears it.
        final RelativeTouchPadControls controller = n != 0L && vm != null ? vm.getController() : null;
        if (n != 0L) {
            this.touchPadInclude.setItem(controller);
        }
        // The include runs on every pass, even when this binding's own flags are zero, so its
        // pending changes still apply.
        executeBindingsOn(this.touchPadInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        return this.touchPadInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. The include is reset as well, so both refresh together.
            this.mDirtyFlags = 4L;
        }
        this.touchPadInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 on local field 0 sets bit 0x1; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the include observes under the same owner.
        this.touchPadInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(final SimpleEditCaptionPositionVm simpleEditCaptionPositionVm) {
        this.vm = simpleEditCaptionPositionVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.vm);
        this.requestRebind();
    }
}
