/*
 * Binds the caption-editing layout to an EditCaptionVm using a dirty-bit scheme. setVm stores the
 * view model and sets bit 0x1, and n() replaces the bits with 0x2. h() takes and clears the bits
 * under the instance lock, then applies them. Whenever either bit is pending, h() passes false to
 * bindVisibility for the label, the hint and the style list; no view-model value reaches the
 * views. q() reports no field changes, so only setVm and n() mark work.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import app.billing.BindingAdaptersKt;

public final class EditCaptionBinding17 extends EditCaptionBinding16 {

    /**
     * Maps the rvPreset view id to slot 4 of the five-entry bindings array, which the private
     * constructor casts to a RecyclerView for the super call.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvPreset, 4);
    }

    public EditCaptionBinding17(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EditCaptionBinding17(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4], (RecyclerView) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.hint = (TextView) bindings[3];
        this.hint.setTag(null);
        this.styleListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // The snapshot and the reset happen in one locked step. Bits that setVm sets after the
        // reset stay pending for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditCaptionVm captionVm = this.captionVm;
        // The pending bits start with all bits set and are otherwise 0x1 or 0x2, so any non-empty
        // set reaches this block.
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.label, false);
            BindingAdaptersKt.bindVisibility(this.hint, false);
            BindingAdaptersKt.bindVisibility(this.styleListView, false);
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
    public final void setVm(EditCaptionVm Vm) {
        this.captionVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
    // views
    public final TextView label;
    public final TextView hint;
    // dirty flag
    public long mDirtyFlags = -1L;
}
