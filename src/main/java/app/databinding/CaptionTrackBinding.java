/*
 * Binds a caption track card to a CaptionTrackBase item through four included bindings: the
 * caption body (content), a mute overlay and two arrows. executeBindings reads the item's
 * enabledFlow and flag flow and hands the item to the body. It shows the overlay from the flag and
 * both arrows from enabledFlow, then flushes every child binding. mDirtyFlags, guarded by
 * synchronized(this), holds 0x1 for an enabledFlow emission, 0x2 for a content-binding change, 0x4
 * for a flag emission, 0x8 for a new item and 0x10 for a full invalidation. A card click calls
 * select() on the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

import bindingcore.BindingComponent;
import bindingcore.BindingHelper;
import bindingcore.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import listeners.ClickListener;
import app.trackitems.CaptionTrackBase;
import app.trackitems.TrackActions;

public final class CaptionTrackBinding extends SpectrumItemBindingBase implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final AbstractSwitchBinding muteOverlay;
    public final AbstractToggleBinding arrowUp;
    public final FlagBinding arrowDown;
    public final ClickListener mCallback30;
    /** The item that the click and executeBindings read; setItem also stores it in the abstract's item. */
    public CaptionTrackBase mItem;

    static {
        // The view in slot 1 contains the body (slot 5) and mute overlay (slot 6). The view in
        // slot 2 contains the up and down arrows (slots 3 and 4). Slot 7, the thumb, is found by
        // its view id instead.
        sIncludes.setIncludes(1,
            new String[] {"holder_track_caption_body", "holder_track_mute_overlay"},
            new int[] {5, 6},
            new int[] {R.layout.holder_track_caption_body, R.layout.holder_track_mute_overlay});
        sIncludes.setIncludes(2,
            new String[] {"holder_track_arrow_up", "holder_track_arrow_down"},
            new int[] {3, 4},
            new int[] {R.layout.holder_track_arrow_up, R.layout.holder_track_arrow_down});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 7);
    }

    public CaptionTrackBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CaptionTrackBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (OptionItemBinding) bindings[5]
            , (MaterialCardView) bindings[0]
            );
        ImageView thumb = (ImageView) bindings[7];
        this.arrowsLayout.setTag(null);
        androidx.databinding.ViewDataBinding holderTrackCaptionBody = this.content;
        // Each include that mapBindings found is attached with setContainedBinding; the null
        // checks skip any that were not found.
        if (holderTrackCaptionBody != null) {
            setContainedBinding(holderTrackCaptionBody);
        }
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.muteOverlay = (AbstractSwitchBinding) bindings[6];
        if (this.muteOverlay != null) {
            setContainedBinding(this.muteOverlay);
        }
        this.arrowUp = (AbstractToggleBinding) bindings[3];
        if (this.arrowUp != null) {
            setContainedBinding(this.arrowUp);
        }
        this.arrowDown = (FlagBinding) bindings[4];
        if (this.arrowDown != null) {
            setContainedBinding(this.arrowDown);
        }
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback30 = new ClickListener(this, 1);
        // Sets 0x10 and invalidates all four children before the first pass is scheduled.
        invalidateAll();
    }

    /**
     * Handles slot 1, the content binding; fieldId 0 sets 0x2. No mask in executeBindings tests
     * 0x2, so such a change reaches the views only through the child flushes at the end of each
     * pass.
     */
    public final boolean onChangeContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the item's enabledFlow; fieldId 0 sets 0x1, which lies in mask 0x19 and so
     * updates both arrows.
     */
    public final boolean onChangeEnabledFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Only one listener (source id 1) exists, so sourceId is not checked; a click before
        // setItem does nothing.
        TrackActions item = this.mItem;
        if (item != null) {
            item.select();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptionTrackBase item = this.mItem;
        Boolean itemFlagFlowValue = null;
        Boolean itemEnabledFlowValue;
        // 0x19 = 0x10|0x8|0x1 reads enabledFlow, 0x1c = 0x10|0x8|0x4 reads the flag flow, and 0x1d
        // is their union. Example: a flag emission sets 0x4, so only the flag flow is read and
        // only the overlay updated, while the arrows keep their state.
        if ((0x1dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableStateFlow itemEnabledFlow = item != null ? item.enabledFlow : null;
                BindingHelper.updateStateFlowRegistration(this, 0, itemEnabledFlow);
                // With no item both values stay null and are passed on to setShown as null.
                itemEnabledFlowValue = itemEnabledFlow != null ? (Boolean) itemEnabledFlow.getValue() : null;
            } else {
                itemEnabledFlowValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableStateFlow itemFlagFlow = item != null ? item.getFlagFlow() : null;
                BindingHelper.updateStateFlowRegistration(this, 2, itemFlagFlow);
                if (itemFlagFlow != null) {
                    itemFlagFlowValue = (Boolean) itemFlagFlow.getValue();
                }
            }
        } else {
            itemEnabledFlowValue = null;
        }
        // 0x18 limits handing the item to the body to a new item or a full invalidation; flow
        // emissions leave the body's item alone.
        if ((0x18L & dirtyFlags) != 0L) {
            this.content.setItem(item);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            this.card.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.muteOverlay.setShown(itemFlagFlowValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.arrowUp.setShown(itemEnabledFlowValue);
            this.arrowDown.setShown(itemEnabledFlowValue);
        }
        // Children are flushed on every pass, even when no own bit selected them, so values set
        // above apply before this method returns.
        this.arrowUp.executePendingBindings();
        this.arrowDown.executePendingBindings();
        this.content.executePendingBindings();
        this.muteOverlay.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any of the four included bindings still has work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (arrowUp.hasPendingBindings()) {
            return true;
        }
        if (arrowDown.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (muteOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone; it lies in every mask below 0x20 that executeBindings tests, so
            // it triggers a full update.
            mDirtyFlags = 0x10L;
        }
        arrowUp.invalidateAll();
        arrowDown.invalidateAll();
        content.invalidateAll();
        muteOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots are 0 for enabledFlow, 1 for the content binding and 2 for the flag flow; an
        // unknown slot, or a fieldId other than 0, returns false and sets no bit.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                StateFlow itemFlagFlow = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            OptionItemBinding contentBinding = (OptionItemBinding) object;
            return onChangeContent(fieldId);
        }
        StateFlow itemEnabledFlow = (StateFlow) object;
        return onChangeEnabledFlow(fieldId);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives every included binding the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.arrowUp.setLifecycleOwner(lifecycleOwner);
        this.arrowDown.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.muteOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(CaptionTrackBase item) {
        this.mItem = item;
        this.item = item;
        synchronized (this) {
            // 0x8 lies in 0x1d, 0x19, 0x1c and 0x18, so a new item re-reads and re-registers both
            // flows and is sent again to the body.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
