/*
 * Ties the home layout's two nav hosts, frame and separator to TwoPaneBaseBinding. The constructor
 * takes them from a five-slot array, tags the root with this binding and marks it dirty. No
 * expression is bound, so h only clears the flags, l reports whether any are set, q reports no
 * change and setVm only stores the HomeVm.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixvinix.visualizationvideomaker.ui.HomeVm;

import com.ixvinix.visualizationvideomaker.R;
import d1.k_2;

public final class HomeBinding extends TwoPaneBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {

        // Each value is the array slot the private constructor reads the view from; slot 0 is the
        // ConstraintLayout root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.homePlayerNavHost, 1);
        viewIdMap.put(R.id.separator, 2);
        viewIdMap.put(R.id.home_ui_frame, 3);
        viewIdMap.put(R.id.homeUiNavHost, 4);
    }

    public HomeBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private HomeBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // The views go to the super constructor in its parameter order, not slot order: 1, 3, 4,
        // then 2.
        super(bindingComponent, root, null
                , (FragmentContainerView) bindings[1]
                , (FrameLayout) bindings[3]
                , (FragmentContainerView) bindings[4]
                , (View) bindings[2]
        );

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Its assignment of 2 replaces the -1 from the field initializer, which ran right after
        // the super call.
        n();
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setVm(@Nullable HomeVm vm) {
        this.mVm = vm;
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
