/*
 * Binds the track list screen to its TrackListVm: three flows from the vm, loading, permission and
 * tracks, drive the progress bar, the included permission notice and the track list's visibility.
 * Setting the vm, invalidateAll or a flow change sets a bit in mDirtyFlags; executeBindings copies
 * and clears the bits, re-reads only the flows behind them and updates only the matching views.
 * The tracks flow is read only while loading is false, and the included notice gets the vm's
 * permission snackbar item and the same lifecycle owner and is rebound at the end of each pass.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PermissionNotice;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

import app.billing.BindingAdaptersKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;

public final class TrackListBinding2 extends TrackListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Four slots: the root layout at 0, the progress bar at 1, the track list at 2, and the
        // permission_notice include, placed inside slot 0, at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"permission_notice"},
            new int[] {3},
            new int[] {R.layout.permission_notice});
    }

    public final LinearProgressIndicator mboundView1;

    public final PermissionNoticeBinding permissionNotice;

    public long mDirtyFlags = -1L;

    public TrackListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private TrackListBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The track list from slot 2 goes to the superclass, which holds it as trackList.
        super(bindingComponent, root, (RecyclerView)bindings[2]
            );
        this.permissionNotice = (PermissionNoticeBinding) bindings[3];
        setContainedBinding(this.permissionNotice);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.trackList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeVmPermissionGranted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrackListVm vm = this.vm;
        Boolean vmLoadingValue;
        boolean notLoading;
        PermissionNotice vmPermissionVm;
        boolean showPermissionNotice;
        // Bits: 0x1 loading, 0x2 permission, 0x4 tracks, 0x8 vm replaced, 0x10 invalidateAll, and
        // 0x20 or 0x40 set below for loading or not loading. Masks: 0x1d loading and the list,
        // 0x1a the notice's visibility, 0x19 the progress bar, 0x18 the notice item.
        if ((dirtyFlags & 0x1fL) != 0L) {
            long loadingFlags = dirtyFlags & 0x1dL;
            if (loadingFlags != 0L) {
                StateFlow vmLoading;
                if (vm != null) {
                    vmLoading = vm.isLoading();
                } else {
                    vmLoading = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmLoading);
                if (vmLoading != null) {
                    vmLoadingValue = (Boolean) vmLoading.getValue();
                } else {
                    vmLoadingValue = null;
                }
                // A null flow or null value unboxes to false, so with no vm notLoading is true and
                // the tracks branch runs, finding no flow.
                notLoading = !ViewDataBinding.safeUnbox(vmLoadingValue);
                if (notLoading) {
                    // 0x40 and 0x20 live only in this local copy; 0x40 is what lets the tracks
                    // flow be read below.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                vmLoadingValue = null;
                notLoading = false;
            }
            if ((dirtyFlags & 0x18L) != 0L && vm != null) {
                vmPermissionVm = vm.getPermissionSnackbar();
            } else {
                vmPermissionVm = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow vmPermissionGranted;
                if (vm != null) {
                    vmPermissionGranted = vm.getHasPermission();
                } else {
                    vmPermissionGranted = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmPermissionGranted);
                // The notice shows when permission is not granted; a null flow or value unboxes to
                // false, so showPermissionNotice is also true with no vm.
                showPermissionNotice = !ViewDataBinding.safeUnbox(
                        vmPermissionGranted != null ? (Boolean) vmPermissionGranted.getValue() : null);
            } else {
                showPermissionNotice = false;
            }
        } else {
            vmLoadingValue = null;
            notLoading = false;
            vmPermissionVm = null;
            showPermissionNotice = false;
        }
        boolean showTrackList;
        if ((dirtyFlags & 0x40L) != 0L) {
            StateFlow vmHasTracks;
            if (vm != null) {
                vmHasTracks = vm.getTracks();
            } else {
                vmHasTracks = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmHasTracks);
            // The list shows once the track list holds at least one row.
            showTrackList = vmHasTracks != null && !((java.util.List<?>) vmHasTracks.getValue()).isEmpty();
        } else {
            showTrackList = false;
        }
        // For example, loading goes from true to false: bit 0x1 enters the 0x1d branch, notLoading
        // becomes true, 0x40 is set, the tracks flow is read, and with three rows showTrackList is
        // true and is applied because trackListFlags is 0x1. A permission change alone (0x2)
        // leaves trackListFlags 0, so the list is left as it was.
        long trackListFlags = dirtyFlags & 0x1dL;
        // the track list is only shown while nothing is loading
        if (trackListFlags == 0L || !notLoading) {
            showTrackList = false;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.permissionNotice.setItem(vmPermissionVm);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdaptersKt.bindVisibility(this.permissionNotice.getRoot(), showPermissionNotice);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Every bit in 0x19 is also in 0x1d, so vmLoadingValue was read in this pass; it is
            // still null when there is no vm.
            BindingAdaptersKt.bindVisibility(this.mboundView1, vmLoadingValue);
        }
        if (trackListFlags != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.trackList, showTrackList);
        }
        executeBindingsOn(permissionNotice);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (permissionNotice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone lies in every mask, so assigning it forces a full pass; the include
                // is invalidated too.
                mDirtyFlags = 0x10L;
        }
        permissionNotice.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                StateFlow vmLoading = (StateFlow) object;
                return onChangeVmLoading(fieldId);
            case 1 :
                StateFlow vmPermissionGranted = (StateFlow) object;
                return onChangeVmPermissionGranted(fieldId);
            case 2 :
                StateFlow vmHasTracks = (StateFlow) object;
                // Tracks changes mark 0x4, which is inside 0x1d, so loading is re-read and the
                // list is refreshed only when loading is false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        permissionNotice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(TrackListVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x8 lies in 0x18, 0x19, 0x1a and 0x1d, so a new vm refreshes every view this binding
            // drives.
            mDirtyFlags |= 0x8L;
        }
        // 13 is the id of the vm variable
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
