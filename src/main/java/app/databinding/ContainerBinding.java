package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.R;

/**
 * Binding for a plain container layout that has no bound variables or observed fields.
 */
public final class ContainerBinding extends LayoutBinding {

    public long dirtyFlags = -1;

    public ContainerBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    // The bindings are mapped before the superclass is built.
    private ContainerBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Zero observed fields, so onFieldChange() never has a change to record.
        super(0, view, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    //    region Bindings
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to update; the only work is clearing the pending flag.
            dirtyFlags = 0;
        }
    }
    //    endregion

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; executeBindings() just clears it because no view depends on it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
