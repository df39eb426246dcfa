/*
 * Binds one button to a TrackActions item and a Boolean value: the value drives the button's
 * visibility, and a tap calls toggle on the item. setItem sets dirty bit 1, setValue bit 2 and
 * invalidateAll bit 4. executeBindings updates visibility for bit 2 or 4, and attaches the
 * listener only for bit 4.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.trackitems.TrackActions;

import com.ixvinix.visualizationvideomaker.R;

public final class ToggleButtonBinding extends ItemStateBinding implements ClickListener.ClickCallback {
    public final Button button;
    public final ClickListener callback48;
    public long mDirtyFlags = -1;

    public ToggleButtonBinding(DataBindingComponent bindingComponent, View view) {
        super(0, view, bindingComponent);
        // The layout maps to a single slot, holding the button.
        Button button = (Button) mapBindings(bindingComponent, view, 1, null, null)[0];
        this.button = button;
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback48 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setItem(TrackActions trackActions) {
        this.item = trackActions;
        synchronized (this) {
            // A new item needs no view update, since onClick reads this.item at tap time; the bit
            // only marks the binding as pending.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // ClickListener.ClickCallback
    public final void onClick(View view, int i) {
        TrackActions bind = this.item;
        // With no item set, a tap does nothing.
        if (bind != null) {
            bind.toggle();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.value;
        // 6 is bits 2 and 4, so visibility is rewritten after setValue or a full invalidate, but
        // not after setItem alone.
        long j = 6 & dirtyFlags;
        if ((4 & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.callback48);
        }
        if (j != 0) {
            BindingAdaptersKt.bindVisibility(this.button, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it clears older bits; 4 matches both masks in
            // executeBindings, so the next pass reattaches the listener and rewrites visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        // There are no observed fields, so change notifications are declined.
        return false;
    }

    @Override
    public final void setValue(Boolean bool) {
        this.value = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
