/*
 * Connects a font picker layout's previous and next buttons to a FontPickerVm's prevAction and
 * nextAction, and hands the recycler view it finds by id to the superclass. The view model is
 * never read while binding, only when a button is tapped. Setting the model therefore just sets
 * bit 0x1 and requests a pass that changes no view. Listeners are attached only on the pass after
 * invalidateAll, which the constructor calls once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

import app.command.CommandFactory;
import app.coroutine.CoroutineKt;

public final class FontPickerBinding3 extends FontPickerBinding2  implements app.ui.ClickListener.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rvFamily has an id, so mapBindings places it in slot 3 by id; slots 0 to 2 come from
        // tagged views.
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.rvFamily, 3);
    }
    // views
    @NonNull
    public final android.widget.Button buttonPrevious;
    @NonNull
    public final android.widget.Button buttonNext;
    // listeners
    @Nullable
    public final app.ui.ClickListener mCallback14;
    @Nullable
    public final app.ui.ClickListener mCallback15;
    @Nullable
    private FontPickerVm mViewModel;

    public FontPickerBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FontPickerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.buttonPrevious = (android.widget.Button) bindings[1];
        this.buttonPrevious.setTag(null);
        this.buttonNext = (android.widget.Button) bindings[2];
        this.buttonNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new app.ui.ClickListener(this, 1);
        mCallback15 = new app.ui.ClickListener(this, 2);
        // Sets bit 0x2, so the first pass attaches both click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // Source ids 1 and 2 are the ones given to mCallback14 and mCallback15; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                FontPickerVm viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // The action is triggered in the scope that CommandFactory.scopeOf returns for
                    // this view model; with no view model the tap is ignored.
                    CoroutineKt.trigger(viewModel.prevAction, CommandFactory.scopeOf(viewModel));
                }
                break;
            }
            case 2: {
                FontPickerVm viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    CoroutineKt.trigger(viewModel.nextAction, CommandFactory.scopeOf(viewModel));
                }
                break;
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

        // Bit 0x1 alone leads to no work here, because the click handler reads mViewModel at tap
        // time and so uses a new model without any view update.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonPrevious.setOnClickListener(mCallback14);
            this.buttonNext.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true when only bit 0x1 is set, even though the following pass changes
            // nothing.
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
        // Nothing observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void setVm(@Nullable FontPickerVm vm) {
        // Both setters share one path, so mViewModel and the inherited mVm always hold the same
        // model.
        setViewModel(vm);
    }

    @Override
    public final void setViewModel(@Nullable FontPickerVm ViewModel) {
        this.mViewModel = ViewModel;
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
