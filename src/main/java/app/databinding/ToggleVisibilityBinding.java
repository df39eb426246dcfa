/*
 * Shows or hides a single LinearLayout from a nullable Boolean flag through
 * BindingAdaptersKt.bindVisibilityOrHide. setFlag sets bit 0x1, notifies BR.flag and requests a
 * rebind; n() sets 0x2 for the first pass. h() clears the bits inside a synchronized block and
 * applies the flag when either bit is set.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.BindingAdaptersKt;
import com.ixvinix.visualizationvideomaker.R;

public final class ToggleVisibilityBinding extends AbstractBooleanBinding {

    public final LinearLayout mboundView0;

    public ToggleVisibilityBinding(d1.e_2 bindingComponent, View root) {
        // One binding slot: the root layout itself.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 1, null, null));
    }
    private ToggleVisibilityBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean flag = mFlag;

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null flag is passed on unchanged to bindVisibilityOrHide.
            BindingAdaptersKt.bindVisibilityOrHide(this.mboundView0, flag);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    // dirty flags: 0x1 flag, 0x2 initial
    public long mDirtyFlags = -1L;
}
