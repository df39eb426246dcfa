/*
 * Binds one audio track row. Title, subtitle, value text, an error style on the subtitle, and a
 * nested mute icon binding all follow MutableStateFlow fields of the current AudioTrackItemBase,
 * while a separate enabled flag hides or shows the track layout. Each flow has its own dirty bit:
 * valueText 0x1, title 0x2, status 0x4, subtitle 0x8, muted 0x10. A new item sets 0x20, enabled
 * sets 0x40, and n() sets 0x80. Pending checks, resets and lifecycle owners are forwarded to the
 * included mute icon binding, and h() ends by calling its i().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import audio.AudioEditState;
import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import app.trackitems.AudioTrackItem;
import app.trackitems.AudioTrackItemBase;

import com.ixvinix.visualizationvideomaker.R;

public final class TrackItemBinding4 extends StatusRowBinding implements ClickListener.ClickCallback {

    /**
     * Seven view slots. The include sits in index 4, the row container, and puts
     * holder_track_mute_icon in slot 6.
     */
    public static final d1.k_2.e_2 sIncludes = new d1.k_2.e_2(7);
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

    public TrackItemBinding4(d1.e_2 component, View view) {
        this(component, view, d1.k_2.p(component, view, 7, sIncludes, null));
    }

    private TrackItemBinding4(d1.e_2 component, View view, Object[] views) {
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
        if (this.muteIcon != null) {
            setContainedBinding(this.muteIcon);
        }
        this.removeButton = (Button) views[5];
        this.removeButton.setTag(null);

        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.removeListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void setItem(AudioTrackItemBase item) {
        // 0x20 is in every item mask and in 0xa0, the mask for the icon's item. So a new item
        // refreshes all five flows and hands the icon the new item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        f(8);
        s();
    }

    /**
     * Local field 0 is valueText, whose bit 0x1 drives valueView. Only fieldId 0 sets it.
     */
    public final boolean onChangeItemField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 is subtitle, whose bit 0x8 drives subtitleView's text.
     */
    public final boolean onChangeItemField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is status, whose bit 0x4 drives the subtitle's error style.
     */
    public final boolean onChangeItemField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 is title, whose bit 0x2 drives titleView.
     */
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
    public final void onClick(View view, int sourceId) {
        // Removal is delegated to the item itself. With no item bound the tap does nothing.
        AudioTrackItemBase item = this.item;
        if (item != null) {
            item.remove();
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioTrackItemBase item = this.item;
        // enabled is a superclass field, not a flow. It is applied only under the 0xc0 mask,
        // independent of the item bits.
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

        // 0xbf is every bit except enabled's 0x40, so a change to enabled alone reads no flow.
        if ((dirtyFlags & 0xbfL) != 0L) {
            if ((dirtyFlags & 0xa1L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow itemValueText = item != null ? item.valueText : null;
                d1.o_2.a(this, 0, itemValueText);
                if (itemValueText != null) {
                    itemValueTextValue = (String) itemValueText.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow itemTitle = item != null ? item.title : null;
                d1.o_2.a(this, 1, itemTitle);
                if (itemTitle != null) {
                    itemTitleValue = (String) itemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow itemStatus = item != null ? item.status : null;
                d1.o_2.a(this, 2, itemStatus);
                // Only the Error status counts. A null item, a null flow or any other status gives
                // false. For example, status Error leads to bindErrorStyle(subtitleView, true).
                itemStatusError = (itemStatus != null ? (AudioEditState.ExportStatus) itemStatus.getValue() : null) == AudioEditState.ExportStatus.Error;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow itemSubtitle = item != null ? item.subtitle : null;
                d1.o_2.a(this, 3, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleValue = (String) itemSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow itemMuted = item != null ? item.muted : null;
                d1.o_2.a(this, 4, itemMuted);
                if (itemMuted != null) {
                    itemMutedValue = (Boolean) itemMuted.getValue();
                }
            }
        }
        long enabledFlags = dirtyFlags & 0xc0L;
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleValue);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitleValue);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            app.billing.BindingAdapterExtrasKt.bindErrorStyle(this.subtitleView, itemStatusError);
        }
        if (enabledFlags != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.trackLayout, enabled);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            this.muteIcon.setValue(itemMutedValue);
        }
        // For example, the first pass has flags 0x80, which match 0xa0, 0xb0 and every other mask,
        // so the icon gets both value and item. A later muted change gives flags 0x10, which
        // matches 0xb0 only, so the icon's value updates but its item is not reset.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.muteIcon.setItem(item);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            this.removeButton.setOnClickListener(removeListener);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemValueTextValue);
        }
        // Called unconditionally at the end of every pass, even when none of this row's bits were
        // pending.
        this.muteIcon.i();
    }

    @Override
    public final boolean l() {
        // The row reports pending work when its own flags are nonzero or the mute icon's l()
        // returns true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (muteIcon.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // The include is reset together with the row, and only then is s() called for the row.
        muteIcon.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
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
    public final void v(LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        // The same lifecycle owner is handed to the include after the row's own super call.
        muteIcon.v(lifecycleOwner);
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        // 0x40 pairs with 0x80 in the 0xc0 mask. Setting enabled rereads no flow and only
        // reapplies the track layout's visibility.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        f(7);
        s();
    }
}
