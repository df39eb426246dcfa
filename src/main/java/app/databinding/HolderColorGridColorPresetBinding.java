/*
 * Binds a colour-grid preset card to a GradientItem. Setting the preset marks bit 0x1, a full
 * invalidation marks bit 0x2, and executeBindings uses the preset's label as the preset view's
 * content description. A tap on the card calls the preset's onSelect with the preset itself,
 * reading the preset at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

import callback.OnClickListener;
import app.colorgrid.ColorSampleParam;
import app.colorgrid.GradientItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HolderColorGridColorPresetBinding extends ColorPresetBinding implements OnClickListener.Listener {

    /**
     * Bits: 0x1 preset replaced, 0x2 full invalidation. There are no observed fields, so
     * onFieldChange never adds any bits.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final OnClickListener clickListener;

    public HolderColorGridColorPresetBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private HolderColorGridColorPresetBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 1 is the ColorPresetView handed to the superclass; slot 0 is the root card.
        super(bindingComponent, rootView, (ColorPresetView) bindings[1]);
        this.presetView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Nothing happens when no preset is bound or when the preset has no onSelect callback.
        GradientItem preset = this.preset;
        if (preset != null) {
            Function1<ColorSampleParam, Unit> presetOnSelect = preset.onSelect;
            if (presetOnSelect != null) {
                // preset.onSelect.invoke(preset)
                presetOnSelect.invoke(preset);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GradientItem preset = this.preset;
        // Under mask 0x3, either a new preset or an invalidation refreshes the description. A null
        // preset gives a null description.
        long presetFlags = dirtyFlags & 0x3L;
        // read preset.label
        String presetLabel = presetFlags != 0L && preset != null ? preset.getLabel() : null;
        // The content description is set only when the reported build SDK level is 4 or higher.
        if (presetFlags != 0L && getBuildSdkInt() >= 4) {
            this.presetView.setContentDescription(presetLabel);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // The listener is attached only on full invalidation; a new preset alone does not
            // touch it.
            this.card.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the mask to 0x2 alone, which presetFlags also covers, so the label is
            // refreshed too.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPreset(GradientItem preset) {
        this.preset = preset;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
