/*
 * Shows a KeyedItem's key in a text view and, on tap, hands the item to its own callback.
 * setKeyedItem stores the item in the inherited mItemVm and then in mViewModel through
 * setViewModel, which sets bit 0x1 and requests a rebind. The key is read only when the item is
 * set or all bindings are invalidated. Changing the key in place on the same item therefore does
 * not refresh the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui2.KeyedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextItemBinding extends SelectorBinding  implements app.ui.ClickListener.ClickCallback {

    // views
    @NonNull
    public final android.widget.TextView textView;
    // listeners
    @Nullable
    public final app.ui.ClickListener mCallback16;

    public TextItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback16 = new app.ui.ClickListener(this, 1);
        // Bit 0x2 makes the first pass attach the listener and read the key.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // Both the item and its callback may be null, and either one being null makes the tap a
        // no-op.
        KeyedItem viewModel = mViewModel;
        if ((viewModel) != (null)) {
            Function1<KeyedItem, Unit> viewModelCallback = viewModel.callback;
            if ((viewModelCallback) != (null)) {
                // viewModel.callback.invoke(viewModel)
                viewModelCallback.invoke(viewModel);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyedItem viewModel = mViewModel;
        java.lang.String viewModelKey = null;

        // 0x3 covers a new item or a full invalidation; with no item the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.key
                viewModelKey = viewModel.getKey();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelKey);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change needs a rebind.
        return false;
    }

    /**
     * Not an override; setKeyedItem is the entry point from the base type and routes here.
     */
    public final void setViewModel(@Nullable KeyedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    // The item under the name this binding reads; the base keeps it as mItemVm.
    @Nullable
    private KeyedItem mViewModel;

    @Override
    public final void setKeyedItem(@Nullable KeyedItem KeyedItem) {
        this.mItemVm = KeyedItem;
        setViewModel(KeyedItem);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
