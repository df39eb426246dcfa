/*
 * Binds a file row: a title, two sub-labels and a thumbnail drawn from a FileItem. A click on the
 * content area hands the item to the item's own callback. Setting the item marks 0x1 and a full
 * rebind marks 0x2. The rebind pass re-reads all three strings on either bit, but attaches the
 * listener only on a full rebind.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.ui2.FileItem;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackItemBinding3 extends ImageTextItemBinding implements ClickListener.ClickCallback {

    /** views binding */
    public final FrameLayout rootFrame;
    public final ConstraintLayout contentLayout;

    /** click listener */
    public final ClickListener clickListener;

    /** id to index map */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /** pending rebind flags: 0x1 item changed, 0x2 full rebind */
    public long dirtyFlags = -1L;

    static {
        // The spacer has an id rather than a binding tag, so this entry sends it to slot 6 of the
        // seven slots mapped.
        idToIndex.put(R.id.spacer, 6);
    }

    public TrackItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Slots are mapped before the private constructor so that the super call, which must come
        // first, can take views from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idToIndex));
    }

    private TrackItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, (ShapeableImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (View) bindings[6]
        );
        this.thumbnailView.setTag(null);
        rootFrame = ((FrameLayout) bindings[0]);
        rootFrame.setTag(null);
        contentLayout = ((ConstraintLayout) bindings[1]);
        contentLayout.setTag(null);
        this.labelSub1View.setTag(null);
        this.labelSub2View.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is ignored in onClick, because this binding has a single listener.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(FileItem Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FileItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemLabelSub1 = null;
        java.lang.String itemLabelSub2 = null;

        // 0x3 means an item change or a full rebind. With a null item, all three strings stay null
        // and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.labelSub1
                    itemLabelSub1 = item.getLabelSub1();
                    // read item.labelSub2
                    itemLabelSub2 = item.getLabelSub2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail's content description is the title text, so accessibility services
            // announce the same string shown in the title view.
            if (getBuildSdkInt() >= 4) {
                this.thumbnailView.setContentDescription(itemTitle);
            }
            TextViewBindingAdapter.setText(this.labelSub1View, itemLabelSub1);
            TextViewBindingAdapter.setText(this.labelSub2View, itemLabelSub2);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads the item at click time, so it is attached once per full rebind
            // rather than on every item change.
            this.contentLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(android.view.View callbackArg0, int ignore) {
        // localize variables for thread safety
        FileItem item = mItem;
        // Nothing runs when no item is bound or the item carries no callback. Otherwise the
        // callback receives the same item that was clicked.
        if (item != null) {
            Function1<FileItem, Unit> itemCallback = item.getCallback();
            if (itemCallback != null) {
                itemCallback.invoke(item);
            }
        }
    }

}
