/*
 * Binds a spectrum track card to a BaseTrackItem through four included bindings: the spectrum body
 * (content), a mute overlay and two arrows. executeBindings reads two of the item's
 * MutableStateFlows and passes the item to the body. It drives the overlay from getFlag() and both
 * arrows from the flow returned by isDragging(), then flushes all four children. Dirty bits,
 * guarded by synchronized(this), are 0x1 for an isDragging emission, 0x2 for a content-binding
 * change, 0x4 for a flag emission, 0x8 for a new item and 0x10 for a full invalidation. Card
 * clicks reach the item's onClick().
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import callback.ClickListener;
import app.trackitems.BaseTrackItem;
import app.trackitems.TrackActions;

public final class SpectrumTrackBinding extends SelectItemBindingBase implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final AbstractSwitchBinding muteOverlay;
    public final AbstractToggleBinding arrowUp;
    public final FlagBinding arrowDown;
    public final ClickListener mCallback31;

    static {
        // Slot 1 contains the body (slot 5) and mute overlay (slot 6). Slot 2 contains the up and
        // down arrows (slots 3 and 4). Slot 7, the thumb, is found by its view id.
        sIncludes.setIncludes(1,
            new String[] {"holder_track_spectrum_body", "holder_track_mute_overlay"},
            new int[] {5, 6},
            new int[] {R.layout.holder_track_spectrum_body, R.layout.holder_track_mute_overlay});
        sIncludes.setIncludes(2,
            new String[] {"holder_track_arrow_up", "holder_track_arrow_down"},
            new int[] {3, 4},
            new int[] {R.layout.holder_track_arrow_up, R.layout.holder_track_arrow_down});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 7);
    }

    public SpectrumTrackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SpectrumTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, slot 2 the layout holding the arrows and slot 5 the body binding;
        // all three are handed to the base class.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (SelectionItemBinding) bindings[5]
            , (MaterialCardView) bindings[0]
            );
        ImageView thumb = (ImageView) bindings[7];
        this.arrowsLayout.setTag(null);
        ViewDataBinding holderTrackSpectrumBody = this.content;
        // Each include that mapBindings found is attached with setContainedBinding; a missing one
        // is skipped by the null check.
        if (holderTrackSpectrumBody != null) {
            setContainedBinding(holderTrackSpectrumBody);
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
        mCallback31 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Handles slot 1, the content binding. Bit 0x2 is in no mask below, so it causes no direct
     * view update; the children are still flushed at the end of every pass.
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
     * Handles slot 0, which executeBindings registers with the flow from isDragging(); fieldId 0
     * sets 0x1 and so refreshes both arrows.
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
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is ignored because mCallback31 (id 1) is the only listener. It reads the base
        // class's item field, so a click before setItem does nothing.
        BaseTrackItem item = this.item;
        if (item != null) {
            item.onClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseTrackItem item = this.item;
        Boolean itemFlagValue = null;
        Boolean itemActiveFlowValue;
        // 0x19 = 0x10|0x8|0x1 covers the isDragging flow, 0x1c = 0x10|0x8|0x4 the flag flow, and
        // 0x1d is their union. Example: after setItem the flags are 0x8, so both flows are
        // re-registered and read, and the item goes to the body (0x18).
        if ((0x1dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                // The active value here is read from the item's isDragging flow.
                MutableStateFlow itemActiveFlow = item != null ? item.isDragging() : null;
                // The androidx helper observes the flow for this binding; emissions come back
                // through onFieldChange as localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemActiveFlow);
                itemActiveFlowValue = itemActiveFlow != null ? (Boolean) itemActiveFlow.getValue() : null;
            } else {
                itemActiveFlowValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableStateFlow itemFlag = item != null ? item.getFlag() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, itemFlag);
                if (itemFlag != null) {
                    itemFlagValue = (Boolean) itemFlag.getValue();
                }
            }
        } else {
            itemActiveFlowValue = null;
        }
        if ((0x18L & dirtyFlags) != 0L) {
            this.content.setItem(item);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            this.card.setOnClickListener(mCallback31);
        }
        // With a null item, itemFlagValue stays null and null is passed to setShown.
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.muteOverlay.setShown(itemFlagValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.arrowUp.setShown(itemActiveFlowValue);
            this.arrowDown.setShown(itemActiveFlowValue);
        }
        // Flushing the four children on every pass makes the values set above, and any pending
        // child changes, apply before this method returns.
        this.arrowUp.executePendingBindings();
        this.arrowDown.executePendingBindings();
        this.content.executePendingBindings();
        this.muteOverlay.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags first, then each included binding; any pending child makes the whole card
            // pending.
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
            // 0x10 lies in every mask used in executeBindings, so assigning it alone causes a full
            // update; the children are invalidated as well.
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
        // Slots are 0 for the isDragging flow, 1 for the content binding and 2 for the flag flow;
        // an unknown slot, or a fieldId other than 0, returns false and sets no bit.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                StateFlow itemFlag = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            SelectionItemBinding contentBinding = (SelectionItemBinding) object;
            return onChangeContent(fieldId);
        }
        StateFlow itemActiveFlow = (StateFlow) object;
        return onChangeEnabledFlow(fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.arrowUp.setLifecycleOwner(lifecycleOwner);
        this.arrowDown.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
        this.muteOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(BaseTrackItem item) {
        // Only the base class's item field is set, and the click handler and executeBindings read
        // that same field. 0x8 lies in 0x1d, 0x19, 0x1c and 0x18, so a new item re-reads both
        // flows and is sent again to the body.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }
}
