/*
 * Binds the service killed notice card. A tap on the card calls the item's onShow callback, and a
 * tap on the action button calls its onClose callback. The listeners are attached once, on the
 * pass after n() sets bit 0x2. h() writes no item data to the views; the current item is read only
 * when a click arrives.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.callback.ClickListener;
import app.trackitems.ServiceKilledTrackItem;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

public final class ServiceKilledBinding extends ActionButtonBinding2 implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The description view has an id but no expression; listing it fills slot 2 of the
        // three-entry view array.
        sViewsWithIds.put(R.id.serviceKilledDescription, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final MaterialCardView cardView;
    // listeners
    public final ClickListener dismissListener;
    public final ClickListener confirmListener;

    public ServiceKilledBinding(d1.e_2 component, View view) {
        this(component, view, d1.k_2.p(component, view, 3, null, sViewsWithIds));
    }

    private ServiceKilledBinding(d1.e_2 component, View view, Object[] views) {
        // Slot 1 is the action button passed to the superclass, which is why the tag reset below
        // goes through actionButton.
        super(component, view, (Button) views[1]);
        this.cardView = (MaterialCardView) views[0];
        this.cardView.setTag(null);

        this.actionButton.setTag(null);

        setRootTag(view);
        // listeners
        this.dismissListener = new ClickListener(this, 2);
        this.confirmListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void onClick(View view, int sourceId) {

        // The item is read at click time. A null item, or a null onShow or onClose, leaves the tap
        // without effect.
        switch (sourceId) {
            case 1: {
                ServiceKilledTrackItem item = this.item;
                if (item != null) {
                    Function0<Unit> onShow = item.getOnShow();
                    if (onShow != null) {
                        onShow.invoke();
                    }
                }
                break;
            }
            case 2: {
                ServiceKilledTrackItem item = this.item;
                if (item != null) {
                    Function0<Unit> onClose = item.getOnClose();
                    if (onClose != null) {
                        onClose.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0L) {
            // Runs only on passes carrying 0x2, which n() sets from the constructor.
            this.cardView.setOnClickListener(confirmListener);
            this.actionButton.setOnClickListener(dismissListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 from setItem is dropped in favour of
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    public final void setItem(ServiceKilledTrackItem item) {
        // The item is stored first so later clicks see it. The dirty bit, notifyPropertyChanged
        // with BR.item, and requestRebind follow.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }
}
