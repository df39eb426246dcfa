/*
 * Binds a Pixabay result tile to a PixabayImage. setItem marks bit 0x1, invalidation marks 0x2,
 * and executeBindings loads the item's preview URL into the image view through loadCoverImage.
 * Taps on the tile forward the clicked view and the item to the item's onClicked callback.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.Square169Layout;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.picker.PixabayImage;

public final class HolderPixabayImageBinding extends ImageViewBinding implements ClickListener.ClickCallback {

    /**
     * Bits: 0x1 new item, 0x2 full invalidation. Invalidation also attaches the click listener,
     * once.
     */
    public long dirtyFlags = -1L;
    public final Square169Layout card;
    public final ClickListener clickListener;

    public HolderPixabayImageBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private HolderPixabayImageBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 1 is the image view owned by the superclass; slot 0 is the square tile used as the
        // click target.
        super(bindingComponent, rootView, (ImageView) bindings[1]);
        this.card = (Square169Layout) bindings[0];
        this.card.setTag(null);
        this.imageView.setTag(null);
        setRootTag(rootView);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PixabayImage item = this.item;
        if (item != null) {
            Function2<View, PixabayImage, Unit> itemOnClicked = item.getOnClicked();
            if (itemOnClicked != null) {
                // item.onClicked.invoke(callbackArg_0, item)
                itemOnClicked.invoke(callbackArg_0, item);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PixabayImage item = this.item;
        long itemFlags = dirtyFlags & 0x3L;
        // read item.previewUrl
        String itemPreviewUrl = itemFlags != 0L && item != null ? item.getPreviewUrl() : null;
        if ((dirtyFlags & 0x2L) != 0L) {
            this.card.setOnClickListener(clickListener);
        }
        if (itemFlags != 0L) {
            BindingAdaptersKt.loadCoverImage(this.imageView, itemPreviewUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications are never handled here.
        return false;
    }

    @Override
    public final void setItem(PixabayImage item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
