/*
 * Binds one media list row from a MediaItem: three text labels, a thumbnail loaded from a token,
 * and which images show according to the item's AudioListType. setMediaItem stores the item and
 * sets bit 0x1. executeBindings reads every item field together and pushes them to the views
 * whenever bit 0x1 or 0x2 is set. Tapping the root layout calls the item's own callback with the
 * item. No observables are registered, so the row changes only when a new item is set or the
 * binding is fully invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.binding_adapter.DataBindingAdapter;
import app.ui2.MediaItem;
import app.medialist.AudioListType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaFilterItemBinding extends ItemPreviewBaseBinding implements ClickListener.ClickCallback {

    /**
     * Ten view slots in total; the spacer is reached by id at slot 9 and handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.spacer, 9);
    }
    /**
     * Dirty bits: 0x1 item set, 0x2 full invalidation; the initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ClickListener rootClickListener;

    public MediaFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MediaFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 9 fill the base class's view fields; slot 0 is the outer container and slot 1
        // the clickable root layout.
        super(bindingComponent, root
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[9]
            , (ShapeableImageView) bindings[2]
            );
        this.thumbnailOne.setTag(null);
        this.thumbnailTwo.setTag(null);
        this.thumbnailThree.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which does not read it.
        rootClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // With no item, or an item whose callback is null, a tap does nothing.
        MediaItem mediaItem = this.mediaItem;
        if (mediaItem != null) {
            Function1<MediaItem, Unit> callback = mediaItem.callback;
            if (callback != null) {
                callback.invoke(mediaItem);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaItem mediaItem = this.mediaItem;
        String mediaItemTitle = null;
        AudioListType mediaItemType = null;
        // Mask 0x3 means a new item and a full invalidation both rebind every item-driven view.
        long itemDirty = dirtyFlags & 0x3L;
        String mediaItemLabelSub1;
        String mediaItemLabelSub2;
        String mediaItemThumbnailToken;
        boolean mediaItemTypeEqualsMediaFilterALBUM;
        boolean mediaItemTypeEqualsMediaFilterARTIST;
        boolean mediaItemTypeEqualsMediaFilterALL;
        boolean mediaItemTypeEqualsMediaFilterFOLDER;

        if (itemDirty != 0L) {
            if (mediaItem != null) {
                mediaItemThumbnailToken = mediaItem.thumbnailToken;
                mediaItemTitle = mediaItem.title;
                mediaItemLabelSub1 = mediaItem.labelSub1;
                mediaItemLabelSub2 = mediaItem.labelSub2;
                // mediaItemType is left null when there is no item, so all four type comparisons
                // below come out false.
                mediaItemType = mediaItem.type;
            } else {
                mediaItemThumbnailToken = null;
                mediaItemTitle = null;
                mediaItemLabelSub1 = null;
                mediaItemLabelSub2 = null;
            }
            // Each flag matches exactly one enum constant; e.g. an ALBUM item yields true only for
            // the ALBUM check, so only thumbnailOne receives a true visibility flag.
            mediaItemTypeEqualsMediaFilterALL = mediaItemType == AudioListType.ALL;
            mediaItemTypeEqualsMediaFilterFOLDER = mediaItemType == AudioListType.FOLDER;
            mediaItemTypeEqualsMediaFilterALBUM = mediaItemType == AudioListType.ALBUM;
            mediaItemTypeEqualsMediaFilterARTIST = mediaItemType == AudioListType.ARTIST;
        } else {
            mediaItemThumbnailToken = null;
            mediaItemLabelSub1 = null;
            mediaItemLabelSub2 = null;
            mediaItemTypeEqualsMediaFilterARTIST = false;
            mediaItemTypeEqualsMediaFilterALL = false;
            mediaItemTypeEqualsMediaFilterALBUM = false;
            mediaItemTypeEqualsMediaFilterFOLDER = false;
        }
        if (itemDirty != 0L) {
            // Content descriptions are written only when this SDK check passes, and all four
            // images get the same title.
            if (getBuildSdkInt() >= 4) {
                this.thumbnailOne.setContentDescription(mediaItemTitle);
                this.thumbnailTwo.setContentDescription(mediaItemTitle);
                this.thumbnailThree.setContentDescription(mediaItemTitle);
                this.badgeImage.setContentDescription(mediaItemTitle);
            }
            // thumbnailOne follows ALBUM, thumbnailTwo ARTIST and thumbnailThree FOLDER, while
            // badgeImage follows ALL through a different adapter method, setVisibility rather than
            // setVisible.
            DataBindingAdapter.setVisible(this.thumbnailOne, mediaItemTypeEqualsMediaFilterALBUM);
            DataBindingAdapter.setVisible(this.thumbnailTwo, mediaItemTypeEqualsMediaFilterARTIST);
            DataBindingAdapter.setVisible(this.thumbnailThree, mediaItemTypeEqualsMediaFilterFOLDER);
            // titleText shows labelSub1, subtitleText labelSub2 and durationText the item's title.
            TextViewBindingAdapter.setText(this.titleText, mediaItemLabelSub1);
            TextViewBindingAdapter.setText(this.subtitleText, mediaItemLabelSub2);
            TextViewBindingAdapter.setText(this.durationText, mediaItemTitle);
            // The thumbnail is loaded into badgeImage by token; with no item the token passed is
            // null.
            DataBindingAdapter.loadThumbnail(this.badgeImage, mediaItemThumbnailToken);
            DataBindingAdapter.setVisibility(this.badgeImage, mediaItemTypeEqualsMediaFilterALL);
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone falls inside both the item mask 0x3 and the click-listener mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false and no field change can
        // request a rebind.
        return false;
    }

    @Override
    public final void setMediaItem(@Nullable MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
