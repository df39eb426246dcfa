/*
 * Binds one Boolean to the visibility of a single root view. setShown stores the value in the
 * inherited flag field, sets dirty bit 1 and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the lock and applies the value with bindVisibilityOrHide.
 * invalidateAll sets only bit 2, and that bit alone is enough for the first pass to apply the
 * current value, even when it is still null.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;

import android.view.View;

import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public final class BooleanViewBinding extends AbstractSwitchBinding {
    // dirty bits: 1 = value, 2 = initial bind
    public long dirtyFlags;
    public final View root;

    public BooleanViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private BooleanViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(0, view, bindingComponent);
        this.dirtyFlags = -1L;
        this.root = (View)objects[0];
        this.root.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean value = this.flag;
        // Mask 3 covers bit 1 from setShown and bit 2 from invalidateAll. For example, a first
        // pass with dirty 2 still gives 3 & 2 = 2 and applies the visibility.
        if ((dirty & (long)3) != (long)0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.root, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observables are registered for this binding, so an outside field change never marks
        // it dirty.
        return false;
    }

    @Override
    public final void setShown(Boolean value) {
        this.flag = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The property id passed to listeners watching this binding is the generated id for this
        // variable.
        this.notifyPropertyChanged(BR.shown);
        this.requestRebind();
    }
}
