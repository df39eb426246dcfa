/*
 * Wires the caption editor's single action button to the view model's AppController. Construction
 * maps the layout's views into a four-slot array, hands pager and tabs to the base class, then
 * invalidates so that the first executeBindings installs the click listener. Dirty bit 0x2 means a
 * full refresh and 0x1 a new view model. The setters and executeBindings change mDirtyFlags only
 * under the binding's lock.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import binding.BindingComponent;
import callback.ClickListener;
import app.billing.prefs.AppController;

public final class EditCaptionBinding15 extends AbstractEditCaptionBinding2 implements ClickListener.ClickCallback {

    /**
     * Maps view ids to slots in the bindings array: the tab view to slot 2 and the pager to slot
     * 3. Slots 0 and 1 hold the root LinearLayout and the action button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public long mDirtyFlags;
    public final Button actionButton;
    public final ClickListener clickListener;

    public EditCaptionBinding15(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EditCaptionBinding15(BindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[3]
                , (TabLayout) bindings[2]
                );
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 0x2.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // The view model is read at click time, so a click after setViewModel uses the new one
        // without a rebind. A null view model or null controller makes the click do nothing.
        EditCaptionVm viewModel = mViewModel;
        if (viewModel != null) {
            AppController viewModelEditorState = viewModel.getPl();
            if (viewModelEditorState != null) {
                viewModelEditorState.notifyBooleanEvent(false);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set by another thread during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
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
    public final void setViewModel(EditCaptionVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
