/*
 * Binds a preset solid-color item to a clickable card that holds a color sample view. setVm stores
 * the item and sets a dirty bit. executeBindings later copies the item's color and label into the
 * sample, and on the initial pass only it also attaches the click listener. A click hands the item
 * to its onSelect callback. All of this state goes through one dirty-flag word guarded by this
 * object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.colorgrid.GroupItem;
import app.colorgrid.PresetSolidItem;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorSampleBinding4 extends SettingsBinding2 implements ClickListener.ClickCallback {

    // views
    public final MaterialCardView colorCard;
    public final ColorSampleView colorSample;
    // listeners
    public final ClickListener clickListener;

    public ColorSampleBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two bound views, in the order the private constructor casts them:
        // index 0 is the card and index 1 is the sample.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ColorSampleBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.colorCard = (MaterialCardView) bindings[0];
        this.colorCard.setTag(null);
        this.colorSample = (ColorSampleView) bindings[1];
        this.colorSample.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Overwrites the all-ones start value with the initial-binding bit 0x2, so the first pass
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Reads the item when the click happens, so a click before setVm, or one on an item with
        // no onSelect, does nothing.
        PresetSolidItem vm = settingsVm;
        if (vm != null) {
            Function1<GroupItem, Unit> onSelect = vm.onSelect;
            if (onSelect != null) {
                onSelect.invoke(vm);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PresetSolidItem vm = settingsVm;
        // The mask 0x3 covers both the item bit and the initial bit. On the first pass with no
        // item set, the sample therefore still gets color 0 and a null description.
        long vmFlags = dirtyFlags & 0x3L;
        int vmColor;
        String vmLabel;
        if (vmFlags != 0L && vm != null) {
            vmColor = vm.color.getColor();
            vmLabel = vm.getLabel();
        } else {
            vmColor = 0;
            vmLabel = null;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.colorCard.setOnClickListener(clickListener);
        }
        if (vmFlags != 0L) {
            // The description is applied only when the build SDK reported by the binding is 4 or
            // higher; the color is set regardless.
            if (getBuildSdkInt() >= 4) {
                this.colorSample.setContentDescription(vmLabel);
            }
            this.colorSample.setSampleColor(vmColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered by this binding, so no field change can make it dirty.
        return false;
    }

    @Override
    public final void setVm(PresetSolidItem Vm) {
        this.settingsVm = Vm;
        synchronized(this) {
            // Sets only the item bit. The listener is not reattached because 0x2 stays clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: initial binding
    */
}
