/*
 * Binds the render-notice card in the track list to a RenderNoticeTrackItem with two click
 * targets: the card calls the item's onShow, and the action button calls its onClose. Only full
 * invalidation attaches the listeners. Setting a new item just marks bit 0x1, which
 * executeBindings does not read, because both callbacks read the item when the click happens.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.trackitems.RenderNoticeTrackItem;

public final class HolderTrackRenderNoticeBinding extends ButtonBinding implements ClickListener.ClickCallback {

    /**
     * The description text and the settings view carry no expressions, so mapBindings finds them
     * by id and puts them in slots 2 and 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.renderNoticeDescription, 2);
        VIEW_IDS.put(R.id.btnOpenScreenSettings, 3);
    }

    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final ClickListener noticeListener;
    public final ClickListener settingsListener;

    public HolderTrackRenderNoticeBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, VIEW_IDS));
    }

    private HolderTrackRenderNoticeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 1 is the action button held by the superclass; slot 0 is the root card.
        super(bindingComponent, rootView, (Button) bindings[1]);
        TextView btnOpenScreenSettings = (TextView) bindings[3];
        TextView renderNoticeDescription = (TextView) bindings[2];
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(rootView);
        // listeners
        this.noticeListener = new ClickListener(this, 2);
        this.settingsListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any id other than 1 or 2 is ignored, as is a missing item or a missing callback.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RenderNoticeTrackItem item = this.item;
                if (item != null) {
                    Function0<Unit> itemOnClose = item.getOnClose();
                    if (itemOnClose != null) {
                        // item.onClose.invoke()
                        itemOnClose.invoke();
                    }
                }
            }
        } else {
            RenderNoticeTrackItem item = this.item;
            if (item != null) {
                Function0<Unit> itemOnShow = item.getOnShow();
                if (itemOnShow != null) {
                    // item.onShow.invoke()
                    itemOnShow.invoke();
                }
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
        // 0x2 is set only by invalidateAll, including the call in the constructor, so the
        // listeners are attached once per invalidation.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.card.setOnClickListener(settingsListener);
            this.actionButton.setOnClickListener(noticeListener);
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
        // No fields are observed, so notifications never mark anything dirty.
        return false;
    }

    @Override
    public final void setItem(RenderNoticeTrackItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
