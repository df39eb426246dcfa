/*
 * Binds a row of three track-list buttons to a TrackListVm. It wires the menu, encode and retry
 * clicks to the view model, and shows or hides encode and retry according to the export status
 * flow held by the view model's mediator. setVm and flow emissions set bits in dirtyFlags and
 * request a rebind; executeBindings takes those bits under the lock, re-registers on the export
 * status flow under local id 0, and updates visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import audio.AudioEditState;

public final class TrackListActionsBinding extends TrackListBaseBinding implements ClickListener.ClickHandler {
    // bit 0: export status, bit 2: view model, bit 3: initial bind
    public long dirtyFlags = -1L;
    public final ClickListener retryClickListener;
    public final ClickListener encodeClickListener;
    public final ClickListener menuClickListener;
    /** The vm that the clicks and executeBindings read; setVm also stores it in the abstract's trackListVm. */
    public TrackListVm mVm;

    public TrackListActionsBinding(DataBindingComponent bindingComponent, View view) {
        // All four views, the root and three buttons, come from binding tags, so no id table is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private TrackListActionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[1], (Button) bindings[3], (Button) bindings[2]);
        menuButton.setTag(null);
        encodeButton.setTag(null);
        retryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The source ids given here are the values that handleClick switches on.
        retryClickListener = new ClickListener(this, 2);
        encodeClickListener = new ClickListener(this, 3);
        menuClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setVm(TrackListVm vm) {
        this.mVm = vm;
        this.trackListVm = vm;
        synchronized (this) {
            // Bit 4 makes the next pass look up the export status flow again from the new model's
            // mediator.
            dirtyFlags |= 4L;
        }
        // Notifies observers of property id 13, then schedules executeBindings.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void handleClick(View view, int sourceId) {
        // Source 1 opens the navigate menu through the playlist's navigate call, and sources 2 and
        // 3 both call goToDraroVan; a null view model turns any click into a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    TrackListVm vm = this.mVm;
                    if (vm != null) {
                        vm.goToDraroVan();
                    }
                }
            } else {
                TrackListVm vm = this.mVm;
                if (vm != null) {
                    vm.goToDraroVan();
                }
            }
        } else {
            TrackListVm vm = this.mVm;
            if (vm != null) {
                vm.getPlaylist().navigate(R.id.action_to_open_navigate_menu, null, null);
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
        TrackListVm vm = this.mVm;
        boolean showRetry = true;
        boolean showEncode = false;
        // 0xd is export status, view model or initial bind, because all visibility here depends on
        // this one flow.
        long statusDirty = dirtyFlags & 0xdL;
        AudioEditState.ExportStatus status;
        int notError;
        int isError;
        if (statusDirty != 0L) {
            AudioEditState mediator;
            if (vm != null) {
                mediator = vm.mediator;
            } else {
                mediator = null;
            }
            MutableStateFlow exportStatus;
            if (mediator != null) {
                exportStatus = mediator.exportStatus;
            } else {
                exportStatus = null;
            }
            // Registers on the flow under id 0, or drops the registration when the flow is null,
            // so that emissions reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, exportStatus);
            if (exportStatus != null) {
                status = (AudioEditState.ExportStatus) exportStatus.getValue();
            } else {
                status = null;
            }
            AudioEditState.ExportStatus error = AudioEditState.ExportStatus.Error;
            if (status != error) {
                notError = 1;
            } else {
                notError = 0;
            }
            if (status == error) {
                isError = 1;
            } else {
                isError = 0;
            }
            if (statusDirty != 0L) {
                if (notError != 0) {
                    // These bits exist only within this pass: 0x80 means not Error and 0x40 means
                    // Error, while 0x20 means Error and 0x10 means not Error; the two checks below
                    // read 0x80 and 0x10.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (isError != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            status = null;
            isError = 0;
            notError = 0;
        }
        // Retry shows for Error, where showRetry keeps its true start, or for Unknown; encode
        // shows only when the status is neither Error nor Unknown. Example: with no view model the
        // status is null, so notError is 1, retry is hidden and encode is shown.
        boolean unknownAndNotError = (0x10L & dirtyFlags) != 0L && status == AudioEditState.ExportStatus.Unknown;
        boolean knownAndNotError = (dirtyFlags & 0x80L) != 0L && status != AudioEditState.ExportStatus.Unknown;
        long visibilityDirty = 0xdL & dirtyFlags;
        if (visibilityDirty != 0L) {
            if (isError == 0) {
                showRetry = unknownAndNotError;
            }
            if (notError != 0) {
                showEncode = knownAndNotError;
            }
        } else {
            // When nothing relevant is dirty, the visibility calls below are skipped, so these
            // values go unused.
            showRetry = false;
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Listeners are set once, on the initial bind, and read mVm at click time.
            menuButton.setOnClickListener(menuClickListener);
            encodeButton.setOnClickListener(encodeClickListener);
            retryButton.setOnClickListener(this.retryClickListener);
        }
        if (visibilityDirty != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(encodeButton, showEncode);
            BindingAdaptersKt.bindVisibilityOrHide(retryButton, showRetry);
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
            // Bit 8 is in every mask, so the first pass both sets the listeners and computes
            // visibility.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Only the export status flow is registered, under id 0, and only fieldId 0 marks bit
            // 0.
            return false;
        }
        kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void bindState() {}
}
