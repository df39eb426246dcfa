/*
 * Binds a crash notice item to a card layout with an action button, a card and a container, and
 * sends each of their clicks to the item's retry or dismiss callback. The constructor maps the
 * four views, tags the root with this binding, creates three click listeners with distinct ids and
 * marks everything dirty. The first executeBindings pass after invalidateAll attaches the
 * listeners. Later passes caused by setItem change no views, because the listeners look up the
 * current item only when a click arrives.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;

import app.trackitems.CrashNoticeItem;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CrashNoticeBinding extends ActionButtonBinding implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings to put the view with the description id into slot 3 of the view array,
     * which the constructor then reads as a TextView.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.crashNoticeDescription, 3);
    }

    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final ClickListener containerListener;
    public final ClickListener rootListener;
    public final ClickListener cardListener;
    /**
     * Bit 0x1 is set by setItem and bit 0x2 by invalidateAll; the constructor's invalidateAll call
     * replaces the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    public CrashNoticeBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, viewIdIndexes));
    }

    // The views are mapped once and shared with the superclass constructor.
    private CrashNoticeBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (Button) views[2]);

        // The description view is cast here but kept in no field, so nothing in this class writes
        // to it.
        final var description = (TextView) views[3];
        this.actionButton.setTag(null);
        this.cardView = (MaterialCardView) views[0];
        this.cardView.setTag(null);
        this.container = (ConstraintLayout) views[1];
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 passed here choose which branch of onClick runs for each listener.
        this.containerListener = new ClickListener(this, 2);
        this.rootListener = new ClickListener(this, 3);
        this.cardListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) { return true; }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bit set earlier by setItem is dropped; bit 0x2 alone
            // makes the next pass reattach the listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int fieldIndex, int fieldId, Object item) {
        switch (fieldIndex) {
            default: return false;
        }
    }

    @Override
    public final void setItem(CrashNoticeItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= (1L);
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change flagged during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, which the constructor requests once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.rootListener);
            this.cardView.setOnClickListener(this.cardListener);
            this.container.setOnClickListener(this.containerListener);
        }
    }

    @Override
    public final void onClick(View view, int id) {
        switch (id) {
            case 2: {
                CrashNoticeItem item = this.item;
                if (item != null) {
                    Function0<Unit> callback = item.getOnRetry();
                    if (callback != null) {
                        Unit result = callback.invoke();
                    }
                }
                break;
            }
            case 3: {
                CrashNoticeItem item = this.item;
                if (item != null) {
                    Function0<Unit> callback = item.getOnDismiss();
                    if (callback != null) {
                        Unit result = callback.invoke();
                    }
                }
                break;
            }
            case 1: {
                CrashNoticeItem item = this.item;
                if (item != null) {
                    Function0<Unit> callback = item.getOnRetry();
                    if (callback != null) {
                        Unit result = callback.invoke();
                    }
                }
                break;
            }
        }
    }
}
