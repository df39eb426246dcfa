/*
 * Binds a caption-track row to a CaptionTrackBase item. The title shows the item's text in the
 * item's font, or a placeholder string dimmed to 0.3 alpha when the text is empty. An included
 * mute-icon binding gets the item and the value of its flag flow, and tapping button calls the
 * item's toggleMute. q() sets bits for the font, text and flag flows, setItem and n() set theirs,
 * and h() derives extra bits from the empty-text state to decide whether the text flow is read at
 * all.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import com.ixvinix.visualizationvideomaker.R;
import app.trackitems.CaptionTrackBase;

public final class TrackItemBinding extends OptionItemBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 font flow, 0x2 text flow, 0x4 flag flow, 0x8 new item, 0x10 full refresh. The
     * extra bits that h() computes go only into its local copy, not into this field.
     */
    public long dirtyFlags = -1;
    public final Button button;
    public final ItemStateBinding muteIcon;
    public final ClickListener callback;

    /**
     * The view at index 2 includes holder_track_mute_icon at binding index 4, which the
     * constructor reads as muteIcon.
     */
    public static final d1.k_2.e_2 includes = new d1.k_2.e_2(5);
    static {
        includes.a(2, new String[]{"holder_track_mute_icon"}, new int[]{4}, new int[]{R.layout.holder_track_mute_icon});
    }

    public TrackItemBinding(
            d1.e_2 bindingComponent,
            View view
    ) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 5, includes, null));
    }

    // The bindings are mapped before the superclass is built, as it takes some of the mapped views.
    private TrackItemBinding(
            d1.e_2 bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.muteIcon = (ItemStateBinding) bindings[4];
        if (this.muteIcon != null) {
            setContainedBinding(this.muteIcon);
        }
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        callback = new ClickListener(this, 1);
        // n() comes after muteIcon is assigned because it calls muteIcon.n().
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        muteIcon.n();
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.muteIcon.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the id h() passes with the font flow, so bit 0x1 re-runs applyTypeface
                // (mask 0x19).
                return onTrackMuteChanged(fieldId);
            case 1 :
                // Slot 1 is the id used with the text flow; bit 0x2 redoes the empty check and the
                // title text (mask 0x1a).
                return onTrackNameChanged(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onTrackMuteChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onTrackNameChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.muteIcon.v(lifecycleOwner);
    }

    @Override
    public final void setItem(CaptionTrackBase Item) {
        this.item = Item;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        f(8);
        s();
    }

    //region ClickHandler
    @Override
    public final void onClick(View view, int propagationPhase) {
        // A click with no item does nothing.
        if (this.item != null) {
            this.item.toggleMute();
        }
    }
    //    endregion

    //    region Bindings
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CaptionTrackBase Item = this.item;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_captionFont = null;
        app.billing.TypeFaceData PONT_scope_captionFont_getValue = null;
        float PONT_scope_textAlpha_setTextAlpha = 0f;
        boolean textEmpty = false;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_textName = null;
        String PONT_scope_textName_getValue = null;
        String PONT_scope_textName_getResources_getString_R_string_empty_text = null;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_textBackgroundVisible = null;
        Boolean PONT_scope_textBackgroundVisible_getValue = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (Item != null) {
                    PONT_scope_captionFont = Item.getFontFlow();
                }
                d1.o_2.a(this, 0, PONT_scope_captionFont);
                if (PONT_scope_captionFont != null) {
                    PONT_scope_captionFont_getValue = (app.billing.TypeFaceData) PONT_scope_captionFont.getValue();
                }
            }
            // With a null Item, textEmpty stays false, so bit 0x20 is set and the title later
            // receives a null text value at full alpha.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (Item != null) {
                    textEmpty = Item.getTextEmpty();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    // Bit 0x20 (text present) makes the block after this one read the text flow;
                    // bit 0x40 (empty) skips it, so an empty item's text flow is not read.
                    if (textEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (textEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // Recomputed only for a new item or a full refresh (mask 0x18), so a text-flow
                    // change alone leaves the alpha as it was.
                    PONT_scope_textAlpha_setTextAlpha = (textEmpty) ? 0.3f : 1f;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Item != null) {
                    PONT_scope_textBackgroundVisible = Item.getFlagFlow();
                }
                d1.o_2.a(this, 2, PONT_scope_textBackgroundVisible);
                if (PONT_scope_textBackgroundVisible != null) {
                    PONT_scope_textBackgroundVisible_getValue = (Boolean) PONT_scope_textBackgroundVisible.getValue();
                }
            }
        }
        // Example: setItem with non-empty text gives 0x8, then 0x20 is added, and the text is read
        // here. With empty text 0x40 is added instead, this block is skipped, and the placeholder
        // is used below.
        if ((dirtyFlags & 0x20L) != 0) {
            if (Item != null) {
                PONT_scope_textName = Item.getTextFlow();
            }
            d1.o_2.a(this, 1, PONT_scope_textName);
            if (PONT_scope_textName != null) {
                PONT_scope_textName_getValue = (String) PONT_scope_textName.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (textEmpty) {
                PONT_scope_textName_getResources_getString_R_string_empty_text = titleText.getResources().getString(R.string.empty_text);
            }
            else {
                PONT_scope_textName_getResources_getString_R_string_empty_text = PONT_scope_textName_getValue;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // muteIcon receives the item in the same pass as the alpha.
            if (d1.k_2.SDK_INT >= 11) {
                this.titleText.setAlpha(PONT_scope_textAlpha_setTextAlpha);
            }
            this.muteIcon.setItem(Item);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, PONT_scope_textName_getResources_getString_R_string_empty_text);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdaptersKt.applyTypeface(this.titleText, PONT_scope_captionFont_getValue);
        }
        // setValue gets the flag flow's Boolean, or null when there is no item.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.muteIcon.setValue(PONT_scope_textBackgroundVisible_getValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // callback never changes, so it is attached only on the full-refresh pass.
            this.button.setOnClickListener(callback);
        }
        // Called outside any mask, so it runs on every pass.
        this.muteIcon.i();
    }
    //    endregion

}
