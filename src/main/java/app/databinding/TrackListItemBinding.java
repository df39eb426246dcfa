/*
 * Binds a track row for an image track: file name, error text and its visibility, a background
 * label, dimensions, whole-row visibility, an action button and an included mute-icon binding. The
 * item exposes seven state flows, each observed in its own slot from 0 to 6. A change in one flow
 * sets a single dirty bit. executeBindings then re-reads only the flows whose own bit is set, or
 * all of them when the item bit 0x80 or the full-rebind bit 0x100 is set. The included binding is
 * invalidated, given the lifecycle owner and run together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;
import app.trackitems.ImageTrackVm;
import app.trackitems.TrackActions;
import app.ui.Bindings;
import com.ixvinix.visualizationvideomaker.R;

public final class TrackListItemBinding extends ItemInfoBinding implements ClickListener.ClickCallback  {

    /** included layouts */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * pending rebind flags: 0x1 fileName, 0x2 errorMessage, 0x4 hasError, 0x8 enabled,
     * 0x10 label, 0x20 dimensions, 0x40 pathValid, 0x80 item, 0x100 full rebind
     */
    public long dirtyFlags = -1L;

    /** views binding */
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final ItemStateBinding muteIconBinding;

    /** click listener */
    public final ClickListener clickListener;

    static {
        // Eight view slots are used. Slot 5, the details layout, contains the mute-icon include,
        // which is placed in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(5, new String[]{"holder_track_mute_icon"}, new int[]{7}, new int[]{R.layout.holder_track_mute_icon});
    }

    public TrackListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Mapping first lets the private constructor pass the views to the super call, which must
        // come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, null));
    }

    private TrackListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
        );
        this.errorView.setTag(null);
        this.detailsLayout.setTag(null);
        this.fileNameView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.muteIconBinding = ((ItemStateBinding) bindings[7]);
        if (this.muteIconBinding != null) {
            // Ties the included binding to this one so that its changes rebind through the parent.
            setContainedBinding(this.muteIconBinding);
        }
        this.actionButton = ((Button) bindings[6]);
        this.actionButton.setTag(null);
        this.backgroundLabel.setTag(null);
        this.dimensionsView.setTag(null);
        setRootTag(root);
        // Source id 1 is ignored in onClick, which acts on the item alone.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting in the mute icon also counts as pending for this row.
        if (muteIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        // The include is invalidated too, so a full rebind redraws the icon.
        muteIconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot holds the flow registered with the same index in executeBindings. A change
        // there sets the bit that guards that flow's read. Field id 0 stands for the flow's value;
        // any other id leaves the flags alone and returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLabel(fieldId);
            }
            case 1: {
                return onChangeViewModelVisible(fieldId);
            }
            case 2: {
                return onChangeViewModelMuted(fieldId);
            }
            case 3: {
                return onChangeViewModelSolo(fieldId);
            }
            case 4: {
                return onChangeViewModelLocked(fieldId);
            }
            case 5: {
                return onChangeViewModelEnabled(fieldId);
            }
            case 6: {
                // field id 0 stands for any property of the observed flow
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelLabel(int fieldId) {
        // Slot 0 holds the fileName flow; bit 0x1 re-reads it and resets the file-name text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(int fieldId) {
        // Slot 1 holds the errorMessage flow; bit 0x2 updates the error text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMuted(int fieldId) {
        // Slot 2 holds the hasError flow; bit 0x4 updates the error view's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSolo(int fieldId) {
        // Slot 3 holds the enabled flow; bit 0x8 passes its value to the mute icon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLocked(int fieldId) {
        // Slot 4 holds the label flow; bit 0x10 updates the background label.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(int fieldId) {
        // Slot 5 holds the dimensions flow; bit 0x20 updates the dimensions text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own flows follow this row's lifecycle.
        muteIconBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(ImageTrackVm Item) {
        this.mItem = Item;
        synchronized (this) {
            // A new item sets 0x80, which is in every read mask. So all seven flows are
            // re-registered against the new item's flows, and every view refreshes.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A flow change that lands during the pass
        // sets fresh bits and asks for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageTrackVm item = mItem;
        java.lang.String valueViewModelFileName = null;
        java.lang.Boolean valueViewModelHasError = null;
        java.lang.String stringValueViewModelLabel = null;
        java.lang.String valueViewModelErrorMessage = null;
        boolean isOptionalVisible = false;
        java.lang.String valueViewModelDimensions = null;
        java.lang.Boolean valueViewModelEnabledViewModel = null;

        // 0x1ff matches any of the nine bits. Inside, each block's mask is its own bit plus 0x180.
        // For example, an errorMessage change (0x2) gives 0x2 & 0x182 != 0, so only that block
        // runs and only the error text updates.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelFileName = null;
                if (item != null) {
                    // read item.fileName
                    viewModelFileName = item.fileName;
                }
                // Re-registering slot 0 switches observation to the current item's flow. With no
                // item, the null flow stops observation of the old one. Each later block repeats
                // this pattern for its own slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFileName);
                if (viewModelFileName != null) {
                    // read item.fileName.getValue()
                    valueViewModelFileName = (String) viewModelFileName.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelErrorMessage = null;
                if (item != null) {
                    // read item.errorMessage
                    viewModelErrorMessage = item.errorMessage;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    // read item.errorMessage.getValue()
                    valueViewModelErrorMessage = (String) viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelHasError = null;
                if (item != null) {
                    // read item.hasError
                    viewModelHasError = item.hasError;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHasError);
                if (viewModelHasError != null) {
                    // read item.hasError.getValue()
                    valueViewModelHasError = (Boolean) viewModelHasError.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelEnabled = null;
                if (item != null) {
                    // read item.enabled
                    viewModelEnabled = item.enabled;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelEnabled);
                if (viewModelEnabled != null) {
                    // read item.enabled.getValue()
                    valueViewModelEnabledViewModel = (Boolean) viewModelEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelLabel = null;
                if (item != null) {
                    // read item.label
                    viewModelLabel = item.label;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLabel);
                java.lang.Boolean valueViewModelLabel = null;
                if (viewModelLabel != null) {
                    // read item.label.getValue()
                    valueViewModelLabel = (Boolean) viewModelLabel.getValue();
                }
                // A null label value unboxes to false. True gives the background string; false
                // leaves the label text null, so the view is cleared.
                boolean unboxValueViewModelLabel = safeUnbox(valueViewModelLabel);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (unboxValueViewModelLabel) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (unboxValueViewModelLabel) {
                    stringValueViewModelLabel = this.backgroundLabel.getResources().getString(R.string.background);
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelDimensions = null;
                if (item != null) {
                    // read item.dimensions
                    viewModelDimensions = item.dimensions;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelDimensions);
                if (viewModelDimensions != null) {
                    // read item.dimensions.getValue()
                    valueViewModelDimensions = (String) viewModelDimensions.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow viewModelPathValid = null;
                if (item != null) {
                    // read item.pathValid
                    viewModelPathValid = item.pathValid;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelPathValid);
                java.lang.Boolean valueViewModelPathValid = null;
                if (viewModelPathValid != null) {
                    // read item.pathValid.getValue()
                    valueViewModelPathValid = (Boolean) viewModelPathValid.getValue();
                }
                // Row visibility is the inverse of pathValid: a valid path passes false, and an
                // invalid or missing value passes true to bindVisibilityOrHide.
                isOptionalVisible = !safeUnbox(valueViewModelPathValid);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, valueViewModelErrorMessage);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // hasError is passed as a Boolean that may be null; how null is shown is left to
            // Bindings.bindVisibility.
            Bindings.bindVisibility(this.errorView, valueViewModelHasError);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameView, valueViewModelFileName);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            Bindings.bindVisibilityOrHide(this.rootLayout, isOptionalVisible);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The enabled value and the item are fed to the include before it runs at the end of
            // this pass.
            this.muteIconBinding.setValue(valueViewModelEnabledViewModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.muteIconBinding.setItem(item);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener is attached only on a full rebind, since it reads the item at click
            // time.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.backgroundLabel, stringValueViewModelLabel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.dimensionsView, valueViewModelDimensions);
        }
        // The include runs last, so it sees the value and item set above in the same pass.
        executeBindingsOn(muteIconBinding);
    }

    @Override
    public final void onClick(android.view.View callbackArg0, int sourceId) {
        // localize variables for thread safety
        TrackActions item = mItem;
        // The item is read when clicked and used through its TrackActions type. With no item
        // bound, the click does nothing.
        if (item != null) {
            item.execute();
        }
    }

}
