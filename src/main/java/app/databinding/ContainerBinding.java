/*
 * Binding for a layout with one LinearLayout root and no bound variables. q() ignores every
 * change, h() only clears the flags, and n() sets bit 0x1 so that l() reports pending work until
 * the next h().
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.R;

public final class ContainerBinding extends LayoutBinding {

    public long dirtyFlags = -1;

    public ContainerBinding(
            d1.e_2 bindingComponent,
            View view
    ) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 1, null, null));
    }

    // The bindings are mapped before the superclass is built.
    private ContainerBinding(
            d1.e_2 bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(0, view, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    //    region Bindings
    @Override
    public final void h() {
        // There is nothing to bind, so a pass only clears the flags; after it, l() returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    //    endregion

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
