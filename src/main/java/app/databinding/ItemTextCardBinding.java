/*
 * Binds a clickable card whose label text shows a PermissionNotice. The constructor maps two
 * views, the card in slot 0 and the label in slot 1, then invalidates so the first executeBindings
 * installs the click listener and formats the label. Later setVm calls set bit 0x1, which re-runs
 * only setPermissionMessage.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.view.View;
import android.widget.TextView;

import app.ui.PermissionNotice;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import binding.BindingComponent;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemTextCardBinding extends BaseItemBinding implements ClickListener.ClickCallback {

    /**
     * Bit 0x1 marks a new vm and bit 0x2 a full refresh; the initial -1 is replaced by 0x2 once
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final ClickListener mCallback5;

    public ItemTextCardBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTextCardBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Reads vm at click time and invokes its onClick function only if both are non-null; the
        // returned Unit is discarded.
        PermissionNotice vm = this.vm;
        if (vm != null) {
            Function0 vmX = (Function0) vm.getOnClick();
            if (vmX != null) {
                Unit vmXResult = (Unit) vmX.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so bits set while binding runs
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PermissionNotice vm = this.vm;
        // 0x3 covers both bits, so a full refresh also reapplies the message. For example, flags
        // 0x2 set both the listener and the message, while flags 0x1 set only the message.
        long vmDirty = dirtyFlags & 0x3L;
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(mCallback5);
        }
        if (vmDirty != 0) {
            BindingAdaptersKt.setPermissionMessage(this.labelText, vm);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setVm(PermissionNotice vm) {
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
