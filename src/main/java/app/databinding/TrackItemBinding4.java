package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.audio.AudioEditState;
import app.billing.BindingAdapterExtrasKt;
import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.trackitems.AudioTrackItem;
import app.trackitems.AudioTrackItemBase;

import com.ixvinix.visualizationvideomaker.R;

/**
 * Binds one audio track row, including the mute icon binding in slot 6. Bits 0x1 to 0x10 are item
 * fields, 0x20 a new item, 0x40 enabled, 0x80 full rebind.
 */
public final class TrackItemBinding4 extends StatusRowBinding implements ClickListener.ClickCallback {

    /**
     * Seven view slots, with one included layout placed in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        sIncludes.setIncludes(4
            , new String[] {"holder_track_mute_icon"}
            , new int[] {6}
            , new int[] {R.layout.holder_track_mute_icon});
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout trackLayout;
    public final ItemStateBinding muteIcon;
    public final Button removeButton;
    // listeners
    public final ClickListener removeListener;

    public TrackItemBinding4(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, null));
    }

    private TrackItemBinding4(DataBindingComponent component, View view, Object[] views) {
        super(component, view
                , (LinearLayout) views[4]
                , (TextView) views[1]
                , (TextView) views[3]
                , (TextView) views[2]
                );
        this.row.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.trackLayout = (ConstraintLayout) views[0];
        this.trackLayout.setTag(null);

        this.muteIcon = (ItemStateBinding) views[6];
        // The included binding gets this as its container, which is used to walk up when
        // rebinding.
        if (this.muteIcon != null) {
            setContainedBinding(this.muteIcon);
        }
        this.removeButton = (Button) views[5];
        this.removeButton.setTag(null);

        this.valueView.setTag(null);
        setRootTag(view);
        // listeners
        this.removeListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setItem(AudioTrackItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    public final boolean onChangeItemField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AudioTrackItemBase item = this.item;
        if (item != null) {
            item.remove();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioTrackItem item = this.item;
        Boolean enabled = this.enabled;
        // item.valueText.value
        String itemValueTextValue = null;
        // item.title.value
        String itemTitleValue = null;
        // item.subtitle.value
        String itemSubtitleValue = null;
        // item.muted.value
        Boolean itemMutedValue = null;
        // item.status.value == Error
        boolean itemStatusError = false;

        // 0xbf is every bit except 0x40; enabled is not observed and needs no field reads.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // Each field mask is its own bit plus 0xa0 (new item or full rebind).
            if ((dirtyFlags & 0xa1L) != 0L) {
                MutableStateFlow itemValueText = item != null ? item.valueText : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemValueText);
                if (itemValueText != null) {
                    itemValueTextValue = (String) itemValueText.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                MutableStateFlow itemTitle = item != null ? item.title : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemTitle);
                if (itemTitle != null) {
                    itemTitleValue = (String) itemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                MutableStateFlow itemStatus = item != null ? item.status : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, itemStatus);
                // A null status, or a null item, counts as not an error.
                itemStatusError = (itemStatus != null ? (AudioEditState.ExportStatus) itemStatus.getValue() : null) == AudioEditState.ExportStatus.Error;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                MutableStateFlow itemSubtitle = item != null ? item.subtitle : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleValue = (String) itemSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                MutableStateFlow itemMuted = item != null ? item.muted : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, itemMuted);
                if (itemMuted != null) {
                    itemMutedValue = (Boolean) itemMuted.getValue();
                }
            }
        }
        long enabledFlags = dirtyFlags & 0xc0L;
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemTitleValue);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitleValue);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            BindingAdapterExtrasKt.bindErrorStyle(this.subtitleView, itemStatusError);
        }
        if (enabledFlags != 0L) {
            // The whole row is hidden unless enabled; enabled alone uses bits 0x40 and 0x80.
            BindingAdaptersKt.bindVisibilityOrHide(this.trackLayout, enabled);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            this.muteIcon.setValue(itemMutedValue);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.muteIcon.setItem(item);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            this.removeButton.setOnClickListener(removeListener);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, itemValueTextValue);
        }
        // Runs the included binding's pending work in the same pass, so its mute state matches the
        // row.
        executeBindingsOn(this.muteIcon);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The row still counts as dirty while the included binding has pending changes.
        if (muteIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // A full rebind also resets the included binding.
        muteIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemField0(fieldId);
            case 1 :
                return onChangeItemField1(fieldId);
            case 2 :
                return onChangeItemField2(fieldId);
            case 3 :
                return onChangeItemField3(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner to observe live data.
        muteIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enabled);
        requestRebind();
    }
}
