package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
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

/**
 * Binds a 16:9 file thumbnail tile whose title, subtitle and cover come from a FileItem; tapping
 * the tile passes the item to its callback.
 */
public final class Square169ThumbBinding extends PreviewSquareBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The thumb and spacer views are found by id at slots 4 and 5.
        sViewsWithIds.put(R.id.thumb, 4);
        sViewsWithIds.put(R.id.spacer, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnail;
    // listeners
    public final ClickListener clickListener;

    public Square169ThumbBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private Square169ThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[2]), ((TextView) bindings[3]), ((View) bindings[5]), ((Square169Layout) bindings[4]));

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        this.thumbnail = ((ImageView) bindings[1]);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in the item is observed, so changes inside the item are not shown until
        // setViewModel is called again.
        return false;
    }

    @Override
    public final void setViewModel(FileItem Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            // The one-time bit 0x2 attaches the click listener on the first bind only.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FileItem viewModel = this.viewModel;
        // viewModel.path
        String viewModelPath = null;
        // viewModel.labelSub1
        String viewModelLabelSub1 = null;
        // viewModel.labelSub2
        String viewModelLabelSub2 = null;



        // Mask 0x3 covers a new item and the first bind; with a null item all three values stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {




                        if (viewModel != null) {
                            // read viewModel.path
                            viewModelPath = viewModel.getPath();
                            // read viewModel.labelSub1
                            viewModelLabelSub1 = viewModel.getLabelSub1();
                            // read viewModel.labelSub2
                            viewModelLabelSub2 = viewModel.getLabelSub2();
                        }
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null path is still passed on, so a recycled tile is given the new, empty value.
            BindingAdaptersKt.loadCoverImage(this.thumbnail, viewModelPath);
            TextViewBindingAdapter.setText(this.titleText, viewModelLabelSub1);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLabelSub2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int bindingEventId, View view) {
        // localize variables for thread safety
        // viewModel
        FileItem viewModel = this.viewModel;
        if (viewModel != null) {
            // viewModel.callback
            Function1<FileItem, Unit> viewModelCallback = viewModel.getCallback();
            if (viewModelCallback != null) {
                // A null item or a null callback makes the tap do nothing.
                viewModelCallback.a(viewModel);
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
