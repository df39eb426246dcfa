/*
 * Binds a file thumbnail tile to a FileItem: the cover image comes from the item's path, the title
 * and subtitle from its two labels, and a click on the root layout calls the item's callback with
 * the item. No fields are observed, so q() always returns false. setViewModel() sets bit 0x1 and
 * n() sets the invalidate-all bit 0x2. h() writes the views for either bit but attaches the click
 * listener only for the invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.Square169Layout;
import app.ui2.FileItem;

public final class Square169ThumbBinding extends PreviewSquareBinding implements ClickListener.ClickHandler {

    /**
     * thumb and spacer have ids but no expressions. They take slots 4 and 5 and are passed to the
     * superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 4);
        sViewsWithIds.put(R.id.spacer, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnail;
    // listeners
    public final ClickListener clickListener;

    public Square169ThumbBinding(d1.e_2 bindingComponent, View root) {

        // Six slots: 0 is rootLayout, 1 is thumbnail, 2 and 3 are the title and subtitle texts, 4
        // is the Square169Layout and 5 is the spacer.
        this(bindingComponent, root, p(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private Square169ThumbBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[2]), ((TextView) bindings[3]), ((View) bindings[5]), ((Square169Layout) bindings[4]));

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        this.thumbnail = ((ImageView) bindings[1]);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Event id 1 is the only one, and onClick does not switch on it.
        clickListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(FileItem Vm) {
        this.mViewModel = Vm;
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        f(8);
        super.s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FileItem viewModel = mViewModel;
        // viewModel.path
        String viewModelPath = null;
        // viewModel.labelSub1
        String viewModelLabelSub1 = null;
        // viewModel.labelSub2
        String viewModelLabelSub2 = null;



        // 0x3 is the view-model or invalidate-all bit. With a null item the path and both labels
        // stay null and are still written, so the image adapter and the texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {




                        if (viewModel != null) {
                            // read viewModel.path
                            viewModelPath = viewModel.path;
                            // read viewModel.labelSub1
                            viewModelLabelSub1 = viewModel.labelSub1;
                            // read viewModel.labelSub2
                            viewModelLabelSub2 = viewModel.labelSub2;
                        }
        }
        // Attached once per invalidate-all rather than on every setViewModel() call, since the
        // listener reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
                this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.coverImage(this.thumbnail, viewModelPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelLabelSub1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelLabelSub2);
        }
    }
    @Override
    public final void onClick(View view, int bindingEventId) {
        // localize variables for thread safety
        // viewModel
        FileItem viewModel = mViewModel;
        // A click with no item, or with an item whose callback is null, does nothing. Otherwise
        // the callback receives the item current at click time, not the one bound when the
        // listener was attached.
        if (viewModel != null) {
            // viewModel.callback
            kotlin.jvm.functions.Function1<FileItem, kotlin.Unit> viewModelCallback = viewModel.callback;
            if (viewModelCallback != null) {
                viewModelCallback.invoke(viewModel);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
