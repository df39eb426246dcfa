/*
 * Concrete binding for the main activity layout that shows or hides frameLayout according to the
 * view model's loading state. dirtyFlags records what changed: bit 1 when the isLoading flow
 * reports a change, bit 2 when setViewModel runs, and bit 4 from invalidateAll. executeBindings
 * takes and clears the bits under the lock, reads the flow's current value and passes it to
 * bindVisibility. onFieldChange is how the flow registered in executeBindings reports changes
 * back.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingComponent;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.MainVm;
import app.billing.BindingAdaptersKt;

public final class ActivityMainBinding extends
        MainActivityBinding {
    /**
     * Maps view ids to slots in the bindings array: mainNavHost goes to slot 2 and navigationView
     * to slot 3.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * The same map object as viewIndexes, so a put through either name shows in both.
     */
    public static final SparseIntArray viewsWithIds = viewIndexes;
    
    static {
        viewIndexes.put(R.id.mainNavHost, 2);
        viewIndexes.put(R.id.navigationView, 3);
    }
    
    /**
     * Starts at 0 here. The constructor shown sets no flags and does not call invalidateAll().
     */
    public long dirtyFlags;
    
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The four-slot array built from the root and viewIndexes is handed to the private
        // constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // Index 0 is the DrawerLayout, 1 the FrameLayout, 2 the FragmentContainerView and 3 the
    // NavigationView. These indices must match the casts.
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[1], (DrawerLayout) bindings[0],
                (FragmentContainerView) bindings[2], (NavigationView) bindings[3]);
        // The -1 is overwritten by invalidateAll three lines later, which assigns exactly 4.
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityMainBinding(
            Object obj, View root, FrameLayout navMainNavHostContainer,
            DrawerLayout navMainDrawerLayout, FragmentContainerView navMainNavHost,
            NavigationView navMainNavigationView) {
        super(obj, root, navMainNavHostContainer, navMainDrawerLayout, navMainNavHost,
                navMainNavigationView);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change flagged during this pass sets fresh
        // bits and is handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainVm mainVm = this.viewModel;
        // Any of the three bits starts the work. For example, after construction the flags are 4,
        // and 4 & 7 = 4, so the loading value is read and applied.
        long j = dirtyFlags & 7L;
        Boolean b = null;
        MutableStateFlow observableValue = null;
        if (j != 0L) {
            // With no view model, observableValue stays null, it is still passed to the
            // registration call, and b stays null when it reaches bindVisibility.
            if (mainVm != null) {
                observableValue = mainVm.isLoading();
            }
            // Registers the loading flow so that its changes rebind this view.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableValue);
            if (observableValue != null) {
                b = (Boolean) observableValue.getValue();
            }
        }
        if (j != 0L) {
            BindingAdaptersKt.bindVisibility(this.frameLayout, b);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a pass is due.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any earlier bits are replaced by 4. Since 4 lies inside
            // the 7 mask, the next pass still rebinds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
        // Local field 0 is the slot the loading flow was registered under in executeBindings.
        // Other local ids return false.
        switch (localFieldID) {
            case 0:
                return this.onChangeIsLoading((StateFlow) obj, fieldID);
        }
        return false;
    }
    
    private boolean onChangeIsLoading(StateFlow observable, int fieldID) {
        switch (fieldID) {
            // Field id 0 sets bit 1 and returns true. Other ids return false and leave the flags
            // alone.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
    
    @Override
    public final void setViewModel(MainVm mainVm) {
        // The field is written before bit 2 is set, so a pass that sees the bit reads the new view
        // model.
        this.viewModel = mainVm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
