/*
 * Binds one chip to a caption string and, when the chip is tapped, passes that caption to
 * TextHistoryVm.addText. setCaption sets bit 0x1, which leads to a text update. setVm sets bit
 * 0x2, which executeBindings never tests, because the view model is only read at tap time. The
 * click listener is attached on the pass after invalidateAll.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import callback.ClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

public final class TextHistoryChipBinding extends TextHistoryBinding2  implements ClickListener.ClickCallback {

    // views
    @NonNull
    public final com.google.android.material.chip.Chip mboundView0;
    // listeners
    @Nullable
    public final ClickListener mCallback18;

    public TextHistoryChipBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextHistoryChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.mboundView0 = (com.google.android.material.chip.Chip) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new ClickListener(this, 1);
        // Bit 0x4 from invalidateAll makes the first pass set both the text and the listener.
        invalidateAll();
    }

    @Override
    public final void setVm(@Nullable TextHistoryVm ViewModel) {
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // The caption is read at tap time, so a caption that was set but not yet shown on the chip
        // is the one added; a null caption is passed through unchanged.
        java.lang.String title = mCaption;
        TextHistoryVm viewModel = mVm;
        if ((viewModel) != (null)) {
            // viewModel.addText(title)
            viewModel.addText(title);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mCaption;

        // 0x5 is bit 0 (caption changed) or bit 2 (full invalidation).
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Caption and view model are plain fields, not observables, so there is nothing to react
        // to.
        return false;
    }

    @Override
    public final void setCaption(@Nullable java.lang.String Title) {
        this.mCaption = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
