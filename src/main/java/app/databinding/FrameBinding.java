/*
 * Binds a single FrameLayout whose visibility follows a nullable Boolean given to setShown.
 * Nothing is observed, so q always returns false, and only setShown (bit 1) or n (bit 2, a full
 * pass) marks the view dirty.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import app.billing.BindingAdaptersKt;

import com.ixvinix.visualizationvideomaker.R;

public final class FrameBinding extends AbstractToggleBinding {
    public final FrameLayout mboundView0;
    public long mDirtyFlags;

    public FrameBinding(d1.e_2 bindingComponent, View view) {
        super(0, view, bindingComponent);
        // -1 marks every bit, so the first pass applies the flag.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) d1.k_2.p(bindingComponent, view, 1, null, null)[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean flag = this.flag;
        // Mask 3 covers a new flag or a full pass. A null flag is handed to bindVisibilityOrHide
        // as it is.
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.mboundView0, flag);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags == 0) {
                    return false;
                }
                return true;
            } catch (Throwable th) {
                while (true) {
                    throw th;
                }
            }
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Resets to bit 2 alone, which mask 3 in h includes.
            this.mDirtyFlags = 2;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setShown(Boolean bool) {
        // The value is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new value.
        this.flag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.shown);
        requestRebind();
    }
}
