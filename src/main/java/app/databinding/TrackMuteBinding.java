/*
 * Binds a track row to a BaseTrackItem. The title shows the item's key, an included mute-icon
 * binding gets the item and the Boolean from its flag flow, and tapping button calls toggleMute on
 * the item. Bit 0x1 marks a flag-flow change (q() slot 0), 0x2 a new item and 0x4 the full refresh
 * from n(). h() snapshots the bits and runs the updates whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickListener;
import com.ixvinix.visualizationvideomaker.R;
import app.trackitems.BaseTrackItem;

public final class TrackMuteBinding extends SelectionItemBinding implements ClickListener.ClickHandler {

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

    public TrackMuteBinding(
            d1.e_2 bindingComponent,
            View view
    ) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 5, includes, null));
    }

    // The bindings are mapped before the superclass is built, as it takes some of the mapped views.
    private TrackMuteBinding(
            d1.e_2 bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, (LinearLayout) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.muteIcon = (ItemStateBinding) bindings[4];
        if (this.muteIcon != null) {
            setContainedBinding(this.muteIcon);
        }
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        callback = new ClickListener(this, 1);
        // n() comes after muteIcon is assigned because it calls muteIcon.n().
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Pending work in muteIcon makes this binding report pending work too.
        if (this.muteIcon.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.muteIcon.v(lifecycleOwner);
    }

    @Override
    public final void setItem(BaseTrackItem Item) {
        this.item = Item;
        synchronized(this) {
                dirtyFlags |= 0x2L;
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
        BaseTrackItem Item = this.item;
        kotlinx.coroutines.flow.MutableStateFlow PONT_scope_trackMute = null;
        String PONT_scope_trackKey = null;
        Boolean PONT_scope_trackMute_getValue = null;
        // Example: a flag change alone gives 0x1, which hits 0x7 but not 0x6, so only the flag
        // value is re-read and passed to muteIcon. The key text and the muteIcon item stay as they
        // were.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (Item != null) {
                    PONT_scope_trackKey = Item.getKey();
                }
            }
            // The flag flow is read whenever any bit is pending, apart from the 0x6 check above.
            // With a null Item it stays null, and setValue gets null.
            if (Item != null) {
                PONT_scope_trackMute = Item.flag;
            }
            d1.o_2.a(this, 0, PONT_scope_trackMute);
            if (PONT_scope_trackMute != null) {
                PONT_scope_trackMute_getValue = (Boolean) PONT_scope_trackMute.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.muteIcon.setValue(PONT_scope_trackMute_getValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.muteIcon.setItem(Item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, PONT_scope_trackKey);
        }
        // callback is fixed at construction, so it is attached only on the full-refresh pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(callback);
        }
        // Called outside any mask, so it runs on every pass.
        this.muteIcon.i();
    }
    //    endregion

}
