/*
 * Binds a row of three text views to a string and a nullable Boolean. The string is written to the
 * first two views, and the flag drives visibility. The first view gets the negation of
 * d1.k_2.u(flag), while the second and third get the flag itself, so the first is never shown
 * together with the other two. The third view gets no text here. Bits are 1 text, 2 flag and 4
 * full pass, and each setter sets its bit, notifies its BR property and requests a rebind.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;

import com.ixvinix.visualizationvideomaker.R;

public final class TextValueBinding extends AbstractTextToggleBinding {
    public long mDirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public TextValueBinding(d1.e_2 bindingComponent, View view) {
        super(0, view, bindingComponent);
        this.mDirtyFlags = -1;
        // Four slots: 0 the root LinearLayout, and 1 to 3 the three text views.
        Object[] bindings = d1.k_2.p(bindingComponent, view, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        textView3.setTag(null);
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
        String text = this.text;
        Boolean flag = this.flag;
        // Mask 5 is text or full pass, and mask 6 is flag or full pass. Example: after setFlag
        // alone the flags are 2, so textDirty is 0 and only visibility is updated.
        long textDirty = 5L & dirtyFlags;
        long flagDirty = dirtyFlags & 6L;
        // notFlag is computed only when a visibility update is due. Otherwise its false value is
        // never used.
        boolean notFlag = flagDirty != 0L ? !d1.k_2.u(flag) : false;
        if (textDirty != 0L) {
            // Both views receive the same string, so it is in place whichever one the flag shows.
            TextViewBindingAdapter.setText(this.mboundView1, text);
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        if (flagDirty != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView1, notFlag);
            BindingAdaptersKt.bindVisibility(this.mboundView2, flag);
            BindingAdaptersKt.bindVisibility(this.mboundView3, flag);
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
            // Bit 4 is in both masks, so a full pass writes both the text and the visibility.
            this.mDirtyFlags = 4;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so updates come only from setFlag, setText and n.
        return false;
    }

    @Override
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    @Override
    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }
}
