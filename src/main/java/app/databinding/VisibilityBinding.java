/*
 * Shows or hides a FrameLayout from a nullable Boolean set through setShown. setShown sets dirty
 * bit 1 and invalidateAll bit 2, and executeBindings applies the value when either bit is set. So
 * both the first pass after construction and each new value reach the view.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.billing.BindingAdaptersKt;

import com.ixvinix.visualizationvideomaker.R;

public final class VisibilityBinding extends FlagBinding {
    public final FrameLayout frameLayout;
    public long mDirtyFlags = -1;

    public VisibilityBinding(DataBindingComponent bindingComponent, View view) {
        super(0, view, bindingComponent);
        // The layout maps to a single slot, the FrameLayout.
        FrameLayout frameLayout = (FrameLayout) mapBindings(bindingComponent, view, 1, null, null)[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        // Marks the root view with this binding, so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.value;
        // 3 covers both bits: a new value (1) or a full invalidate (2).
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.frameLayout, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        // No fields are observed, so every notification returns false.
        return false;
    }

    @Override
    public final void setShown(Boolean bool) {
        this.value = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.shown);
        requestRebind();
    }
}
