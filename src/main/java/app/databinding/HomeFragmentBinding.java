/*
 * Binds a two-pane home layout made of player and UI frames with their fragment hosts, none of
 * which depends on bound data. The constructor maps the five views. Everything else is the
 * dirtyFlags bookkeeping that the binding framework expects: invalidateAll sets a bit and requests
 * a rebind, executeBindings only clears the bits, and no flow or field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvinix.visualizationvideomaker.ui.HomeVm;

import com.ixvinix.visualizationvideomaker.R;

public final class HomeFragmentBinding extends TwoPaneBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.home_player_frame, 1);
        sViewsWithIds.put(R.id.homePlayerNavHost, 2);
        sViewsWithIds.put(R.id.home_ui_frame, 3);
        sViewsWithIds.put(R.id.homeUiNavHost, 4);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 4 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[1], (FragmentContainerView) bindings[2], (FrameLayout) bindings[3],
                (FragmentContainerView) bindings[4], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is all that is needed for
            // hasPendingBindings to report false afterwards.
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVm(@Nullable HomeVm vm) {
        // Only stores the model; no bit is set and no rebind is requested, because no view reads
        // it.
        this.mVm = vm;
    }
}
