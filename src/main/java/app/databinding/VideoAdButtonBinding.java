/*
 * Binds one button whose visibility follows the isWatchVideoAdButtonVisible StateFlow of a
 * WatchVideoAndHideAdsVm and whose click opens the video ad edit screen. The constructor maps the
 * single view, clears its tag, stores itself on the root, and calls invalidateAll. setViewModel
 * and flow updates OR bits into dirtyFlags under the lock. executeBindings snapshots and clears
 * the bits, then re-observes the flow and updates visibility or the listener as the bits require.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import app.billing.BindingAdaptersKt;
import binding.BindingComponent;
import binding.BindingHelper;
import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.R;
import listener.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.WatchVideoAndHideAdsVm;

public final class VideoAdButtonBinding extends SelectBinding implements ClickListener.ClickCallback {

    // views
    public final Button actionButton;
    // OnClickListeners
    public final ClickListener clickListener;
    // dirtyFlags
    public long dirtyFlags = -1L;

    public VideoAdButtonBinding(BindingComponent bindingComponent,
                                View root) {
        super((int) 1, root, bindingComponent);

        // bind fields
        Object[] bindings
                = ViewDataBinding.mapViews(bindingComponent, root, 1, null, null);

        // Slot 0 is the only view mapped, so the button doubles as the layout's root.
        this.actionButton = (Button) bindings[0];
        this.actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        this.clickListener = new ClickListener(this, 1);

        // Requests a first pass with only 0x4 set, which installs the listener and reads the
        // visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean itemModelIsWatchVideoAdButtonVisibleValue = null;
        WatchVideoAndHideAdsVm itemModel;

        // Taking and clearing the bits under the lock keeps a concurrently set bit from being
        // lost; it is picked up in this pass or the next.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        itemModel = this.itemModel;

        // 0x7 matches any bit. For example, setViewModel leaves 0x2, so the new model's flow is
        // observed and visibility updated, while 0x2 & 0x4 is 0 and the listener stays as it was.
        if ((dirtyFlags & 0x7L) != 0L) {
            StateFlow temp
                    = itemModel != null ? itemModel.isWatchVideoAdButtonVisible : null;

            // Observes the flow in slot 0, which onFieldChange sends to
            // onChangeItemModelIsWatchVideoAdButtonVisible. With no model, null is registered.
            BindingHelper.observe(this, 0, temp);

            if (temp != null) {
                itemModelIsWatchVideoAdButtonVisibleValue = (Boolean) temp.getValue();
            }
        }

        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // Gets null when there is no model or flow, so bindVisibility must handle a null flag.
            BindingAdaptersKt.bindVisibility(actionButton, itemModelIsWatchVideoAdButtonVisibleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int flags) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModelIsWatchVideoAdButtonVisible((StateFlow) obj, flags);
        }
        return false;
    }

    private boolean onChangeItemModelIsWatchVideoAdButtonVisible(StateFlow obj,
                                                                 int dirtyFlags) {
        // Only flags 0 sets bit 0x1 and returns true; any other flags value returns false and
        // changes nothing.
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WatchVideoAndHideAdsVm viewModel) {
        // The model is stored before the bit is set and a rebind is requested, so the next pass
        // reads this model's flow.
        this.itemModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setItemVm(WatchVideoAndHideAdsVm itemVm) {
        // Stores the model in mItemVm too, then follows the same path as setViewModel, so both
        // fields hold the same model.
        this.mItemVm = itemVm;
        setViewModel(itemVm);
    }

    @Override
    public final void onClick(View view, int localFieldId) {
        WatchVideoAndHideAdsVm viewModel = this.itemModel;
        // A click with no model set is ignored; otherwise the model's nav controller navigates
        // with no arguments and no options.
        if (viewModel != null) {
            viewModel.navController.navigate(R.id.action_to_edit_video_ad_fragment, null, null);
        }
    }
}
