/*
 * Binds a shape-track list row: a label shows a name for the item's shape type and variant, a
 * button toggles the track's mute state, and an included ItemStateBinding shows the item's enabled
 * flag. Only item.enabled is observed; q() sets its bit and h() passes the new value to the
 * included binding. h(), l(), n() and v() each also call through to the included binding, so its
 * pending work, resets and lifecycle owner follow this row's.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;
import overlay.RectangleParams;
import app.trackitems.ShapeTrackVm;
import app.trackitems.TrackActions;
import app.ui.ShapeLabel;

import com.ixvinix.visualizationvideomaker.R;

@SuppressWarnings("unchecked")
public final class TrackItemBinding5 extends ContentItemBinding implements ClickListener.ClickHandler {

    /**
     * Names the holder_track_mute_icon layout with index 4, and the constructor reads bindings[4]
     * as the ItemStateBinding muteIcon.
     */
    public static final d1.k_2.e_2 sIncludes = new d1.k_2.e_2(5);
    static {
        sIncludes.a(2,
            new String[] {"holder_track_mute_icon"},
            new int[] {4},
            new int[] { R.layout.holder_track_mute_icon});
    }
    /**
     * Bits: 0x1 enabled flow changed, 0x2 item set, and 0x4 full refresh with listener wiring. The
     * field starts as all ones until n() sets 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ItemStateBinding muteIcon;
    public final Button mboundView3;
    /** The label (bindings[1], the abstract's label) under the names this class uses. */
    public final TextView mboundView1;
    public final TextView mboundView5;
    public final ClickListener mCallback3;

    public TrackItemBinding5(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 5, sIncludes, null));
    }

    private TrackItemBinding5(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.muteIcon = (ItemStateBinding) bindings[4];
        if (muteIcon != null) { setContainedBinding(muteIcon); }
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // mboundView5 is the same TextView as mboundView1, so the label written in h() is
        // bindings[1].
        this.mboundView5 = this.mboundView1;
        this.mboundView1.setTag(null);
        this.mboundView5.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        n();
    }

    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // item
        TrackActions item = contentItem;
        // item != null
        boolean itemJavaLangObjectNull = false;




        // With no item the click does nothing; otherwise the item toggles its own mute state.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.toggleMuteTrackItem();
        }
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShapeTrackVm Item = contentItem;
        java.lang.Boolean ItemEnabledGet = null;
        kotlinx.coroutines.flow.MutableStateFlow ItemEnabled = null;

        // 0x7 means enabled changed, item replaced or full refresh. 0x6 leaves out the enabled
        // bit, so an enabled change updates only the mute icon and not the label.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Item != null) {
                    // read item.enabled
                    ItemEnabled = Item.enabled;
                }
                d1.o_2.a(this, 0, ItemEnabled);


                if (ItemEnabled != null) {
                    // read item.enabled.getValue()
                    ItemEnabledGet = (java.lang.Boolean) ItemEnabled.getValue();
                }
        }
        // batch finished
        if ((0x7L & dirtyFlags) != 0) {

                this.muteIcon.setValue(ItemEnabledGet);
        }
        if ((0x6L & dirtyFlags) != 0) {

                this.muteIcon.setItem(Item);
                TextView label = this.mboundView5;
                if (Item != null) {
                    // Shape type and variant are read once here and are not observed, so the label
                    // changes only when setItem or n() runs again. With no item the label keeps
                    // its old text.
                    RectangleParams.ShapeType type = (RectangleParams.ShapeType) Item.getShapeType().getValue();
                    boolean variant = (java.lang.Boolean) Item.variant.getValue();
                    ShapeLabel shapeLabel = ShapeLabel.Companion.from(type, variant);
                    label.setText(label.getContext().getString(shapeLabel.getLabelRes()));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback3);
        }
        // Called after setValue and setItem above, on every pass.
        muteIcon.i();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included binding counts as pending here too.
        if (muteIcon.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Resets the included binding along with this binding's flags.
        muteIcon.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow itemEnabled = (kotlinx.coroutines.flow.StateFlow) object;
        // local field 0 is item.enabled
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        muteIcon.v(lifecycleOwner);
    }

    @Override
    public final void setItem(final ShapeTrackVm Item) {
        this.contentItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        f(8);
        super.s();
    }
}
