/*
 * Binds an audio track row to an AudioTrackItemBase and drives five included layouts: a left and a
 * right section, a mute overlay, and up and down arrows. Four state flows on the item (image URL,
 * flag, enabled, export status) are registered under local ids 2 to 5, and the two section
 * bindings under 0 and 1. Each change ORs a bit into dirtyFlags through onFieldChange.
 * executeBindings reads only the flows whose bits are set, updates the row's views and the
 * included bindings' variables, then runs each included binding's own pass. Invalidation, the
 * lifecycle owner and pending checks are all passed down to the five included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import audio.AudioEditState;
import callback.OnClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.trackitems.AudioTrackItemBase;
import app.trackitems.TrackActions;

public final class HolderTrackAudioBinding extends CardBinding implements OnClickListener.Listener {

    /**
     * There are ten binding slots. Slot 1 includes the audio body, empty and mute-overlay layouts
     * into slots 7 to 9, and slot 2 includes the up and down arrows into slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);

    static {
        INCLUDES.setIncludes(1,
            new String[] {"holder_track_audio_body", "holder_track_audio_empty", "holder_track_mute_overlay"},
            new int[] {7, 8, 9},
            new int[] {R.layout.holder_track_audio_body, R.layout.holder_track_audio_empty, R.layout.holder_track_mute_overlay});
        INCLUDES.setIncludes(2,
            new String[] {"holder_track_arrow_up", "holder_track_arrow_down"},
            new int[] {5, 6},
            new int[] {R.layout.holder_track_arrow_up, R.layout.holder_track_arrow_down});
    }

    /**
     * Bits: 0x1 and 0x2 come from the two included section bindings, 0x4 image URL, 0x8 flag, 0x10
     * enabled, 0x20 export status, 0x40 new item, 0x80 full invalidation.
     */
    public long dirtyFlags = -1L;
    public final AbstractSwitchBinding muteOverlayBinding;
    public final AbstractToggleBinding arrowUpBinding;
    public final FlagBinding arrowDownBinding;
    public final ImageView thumbnail;
    /** The cover (bindings[3]), which the abstract calls thumbnail; this class's thumbnail hides it. */
    public final ShapeableImageView coverImage;
    public final OnClickListener clickListener;

    public HolderTrackAudioBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, INCLUDES, null));
    }

    private HolderTrackAudioBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The container, both sections (slots 7 and 8), the root card and the cover image are
        // owned by the superclass.
        super(bindingComponent, rootView, (ConstraintLayout) bindings[2], (StatusRowBinding) bindings[7],
                (AbstractBooleanBinding) bindings[8], (MaterialCardView) bindings[0],
                (ShapeableImageView) bindings[3]);
        this.container.setTag(null);
        // Registering each included binding as contained routes the rebinds it requests through
        // this binding.
        setContainedBinding(this.leftSection);
        setContainedBinding(this.rightSection);
        this.card.setTag(null);
        ConstraintLayout trackLayout = (ConstraintLayout) bindings[1];
        trackLayout.setTag(null);
        this.muteOverlayBinding = (AbstractSwitchBinding) bindings[9];
        setContainedBinding(this.muteOverlayBinding);
        this.arrowUpBinding = (AbstractToggleBinding) bindings[5];
        setContainedBinding(this.arrowUpBinding);
        this.arrowDownBinding = (FlagBinding) bindings[6];
        setContainedBinding(this.arrowDownBinding);
        this.thumbnail = (ImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.coverImage = (ShapeableImageView) bindings[3];
        this.coverImage.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Receives local id 1, the included status-row binding. fieldId 0 sets 0x2.
     */
    public final boolean onAudioStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives local id 0, the included boolean binding. fieldId 0 sets 0x1.
     */
    public final boolean onTrackStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives local id 4, the enabled flow. fieldId 0 sets 0x10, which refreshes both arrows.
     */
    public final boolean onArrowStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives local id 3, the flag flow. fieldId 0 sets 0x8, which refreshes the mute overlay.
     */
    public final boolean onMuteStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives local id 2, the image URL flow. fieldId 0 sets 0x4, which reloads the cover image.
     */
    public final boolean onSampleStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // One listener serves the whole card; the item is read at the moment of the click.
        TrackActions item = this.item;
        if (item != null) {
            item.onItemClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AudioTrackItemBase item = this.item;
        boolean leftSectionEnabled = false;
        String itemImageUrlValue;
        Boolean itemFlagFlowValue;
        Boolean itemEnabledFlowValue;
        boolean isSample;
        boolean isSelected;
        boolean isNotError;
        boolean isError;
        readStatus:
        {
            // 0xfc covers every flow bit plus new item and invalidation. The section-binding bits
            // 0x1 and 0x2 alone read no flows.
            if ((dirtyFlags & 0xfcL) != 0L) {
                // 0xc4 means an image URL change, a new item or an invalidation. Each block below
                // pairs its own flow bit with 0x40 and 0x80 in the same way.
                if ((dirtyFlags & 0xc4L) != 0L) {
                    MutableStateFlow<String> itemImageUrlFlow;
                    if (item != null) {
                        // read item.imageUrlFlow
                        itemImageUrlFlow = item.imageUrlFlow;
                    } else {
                        itemImageUrlFlow = null;
                    }
                    // Registering under local id 2 moves observation to the current item's flow,
                    // or clears it when there is no item.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, itemImageUrlFlow);
                    if (itemImageUrlFlow != null) {
                        itemImageUrlValue = itemImageUrlFlow.getValue();
                    } else {
                        itemImageUrlValue = null;
                    }
                } else {
                    itemImageUrlValue = null;
                }
                if ((dirtyFlags & 0xc8L) != 0L) {
                    MutableStateFlow<Boolean> itemFlagFlow;
                    if (item != null) {
                        // read item.flagFlow
                        itemFlagFlow = item.getFlagFlow();
                    } else {
                        itemFlagFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, itemFlagFlow);
                    if (itemFlagFlow != null) {
                        itemFlagFlowValue = itemFlagFlow.getValue();
                    } else {
                        itemFlagFlowValue = null;
                    }
                } else {
                    itemFlagFlowValue = null;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    MutableStateFlow<Boolean> itemEnabledFlow;
                    if (item != null) {
                        // read item.enabledFlow
                        itemEnabledFlow = item.enabledFlow;
                    } else {
                        itemEnabledFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, itemEnabledFlow);
                    if (itemEnabledFlow != null) {
                        itemEnabledFlowValue = itemEnabledFlow.getValue();
                    } else {
                        itemEnabledFlowValue = null;
                    }
                } else {
                    itemEnabledFlowValue = null;
                }
                // 0xe0 means an export-status change, a new item or an invalidation.
                long statusFlags = dirtyFlags & 0xe0L;
                if (statusFlags != 0L) {
                    MutableStateFlow<AudioEditState.ExportStatus> itemSelectedFlow;
                    if (item != null) {
                        // read item.selectedFlow
                        itemSelectedFlow = item.getSelectedFlow();
                    } else {
                        itemSelectedFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, itemSelectedFlow);
                    // A missing item or flow gives a null status. Null is not Error, so isNotError
                    // is true: the cover stays visible and the error thumbnail is hidden.
                    AudioEditState.ExportStatus exportStatus = itemSelectedFlow != null ? itemSelectedFlow.getValue() : null;
                    isSample = exportStatus == AudioEditState.ExportStatus.SampleAudio;
                    isSelected = exportStatus == AudioEditState.ExportStatus.Selected;
                    AudioEditState.ExportStatus errorStatus = AudioEditState.ExportStatus.Error;
                    isNotError = exportStatus != errorStatus;
                    isError = exportStatus == errorStatus;
                    if (statusFlags != 0L) {
                        dirtyFlags |= isSelected ? 0x200L : 0x100L;
                    }
                    // Leaving the block here keeps the four status booleans just computed. Every
                    // other path falls through and resets them to false.
                    break readStatus;
                }
            } else {
                itemImageUrlValue = null;
                itemFlagFlowValue = null;
                itemEnabledFlowValue = null;
            }
            isError = false;
            isSample = false;
            isSelected = false;
            isNotError = false;
        }
        long statusFlags = dirtyFlags & 0xe0L;
        if (statusFlags != 0L) {
            // selected ? true : error
            leftSectionEnabled = isSelected ? true : isError;
        }
        // For example, Error enables the left section, shows the thumbnail and hides the cover.
        // SampleAudio sets the right section's flag, keeps the cover and disables the left
        // section.
        if (statusFlags != 0L) {
            this.leftSection.setEnabled(leftSectionEnabled);
            this.rightSection.setFlag(isSample);
            BindingAdaptersKt.bindVisibilityOrHide(this.thumbnail, isError);
            BindingAdaptersKt.bindVisibilityOrHide(this.coverImage, isNotError);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The left section gets the item whenever the item is replaced or everything is
            // invalidated.
            this.leftSection.setItem(item);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // The card listener is attached only on full invalidation.
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.muteOverlayBinding.setShown(itemFlagFlowValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Both arrows share the enabled flow's value; a null value is passed on as null.
            this.arrowUpBinding.setShown(itemEnabledFlowValue);
            this.arrowDownBinding.setShown(itemEnabledFlowValue);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            BindingAdaptersKt.loadThumbnail(this.coverImage, itemImageUrlValue);
        }
        // The included bindings run their own pass after their variables were set above, so they
        // show the new values within this same pass.
        executeBindingsOn(this.arrowUpBinding);
        executeBindingsOn(this.arrowDownBinding);
        executeBindingsOn(this.leftSection);
        executeBindingsOn(this.rightSection);
        executeBindingsOn(this.muteOverlayBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The row counts as pending while any included binding still has unprocessed changes.
        if (arrowUpBinding.hasPendingBindings()) {
            return true;
        }
        if (arrowDownBinding.hasPendingBindings()) {
            return true;
        }
        if (leftSection.hasPendingBindings()) {
            return true;
        }
        if (rightSection.hasPendingBindings()) {
            return true;
        }
        if (muteOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is set to 0x80 alone; the included bindings are invalidated separately just
            // below.
            dirtyFlags = 128L;
        }
        arrowUpBinding.invalidateAll();
        arrowDownBinding.invalidateAll();
        leftSection.invalidateAll();
        rightSection.invalidateAll();
        muteOverlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two included section bindings, and ids 2 to 5 are the flows
        // registered in executeBindings.
        switch (localFieldId) {
            case 0: {
                AbstractBooleanBinding previousBinding = (AbstractBooleanBinding) object;
                return onTrackStateChanged(fieldId);
            }
            case 1: {
                StatusRowBinding previousBinding = (StatusRowBinding) object;
                return onAudioStateChanged(fieldId);
            }
            case 2: {
                StateFlow<?> previousFlow = (StateFlow<?>) object;
                return onSampleStateChanged(fieldId);
            }
            case 3: {
                StateFlow<?> previousFlow = (StateFlow<?>) object;
                return onMuteStateChanged(fieldId);
            }
            case 4: {
                StateFlow<?> previousFlow = (StateFlow<?>) object;
                return onArrowStateChanged(fieldId);
            }
            case 5: {
                StateFlow<?> previousFlow = (StateFlow<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding observes through its own lifecycle owner, so each one is given the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        arrowUpBinding.setLifecycleOwner(lifecycleOwner);
        arrowDownBinding.setLifecycleOwner(lifecycleOwner);
        leftSection.setLifecycleOwner(lifecycleOwner);
        rightSection.setLifecycleOwner(lifecycleOwner);
        muteOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(AudioTrackItemBase item) {
        this.item = item;
        synchronized (this) {
            // 0x40 makes every flow be re-read from the new item and re-registered.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
