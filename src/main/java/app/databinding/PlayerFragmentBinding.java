package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.engine.VisualizationView;
import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;

/**
 * Player screen: an included toolbar that receives the vm, plus a text view shown only while
 * visualizing.
 */
public final class PlayerFragmentBinding extends PlayerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    static {
        // The toolbar include sits at bindings[2] in the root at index 0, which matches the cast
        // in the constructor.
        sIncludes.setIncludes(0, new String[]{"player_fragment_toolbar"}, new int[]{2}, new int[]{R.layout.player_fragment_toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.preview_container, 3);
        PlayerFragmentBinding.sViewsWithIds.put(R.id.visualization_view, 4);
    }

    public PlayerFragmentBinding(final DataBindingComponent bindingComponent, final View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, PlayerFragmentBinding.sViewsWithIds));

    }


    private PlayerFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (PlayerBinding2) bindings[2], (LinearLayout) bindings[0], (FrameLayout) bindings[3], (VisualizationView) bindings[4]);
        // the included toolbar reports its changes to this binding
        final ViewDataBinding controls = this.controlsBinding;
        if (controls != null) {
            setContainedBinding(controls);
        }
        final TextView mboundView1 = (TextView) bindings[1];
        (this.mboundView1 = mboundView1).setTag(null);
        this.controlsLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    public final boolean onFieldChangePlayerVmIsVisualizing(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlayerVm mPlayerVm = this.mPlayerVm;
        Boolean isVisualizing = null;
        // 0xd is 0x1 (the isVisualizing flow) plus 0x4 (new vm) plus 0x8 (full rebind).
        final long visualizingDirty = 0xdL & dirtyFlags;
        if (visualizingDirty != 0L) {
            MutableStateFlow isVisualizingFlow;
            if (mPlayerVm != null) {
                isVisualizingFlow = mPlayerVm.isVisualizing();
            } else {
                isVisualizingFlow = null;
            }
            // Slot 0 must match the slot that onFieldChange() routes to onFieldChangePlayerVmIsVisualizing.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isVisualizingFlow);
            if (isVisualizingFlow != null) {
                isVisualizing = (Boolean) isVisualizingFlow.getValue();
            }
        }
        // 0xc hands the toolbar the vm only on a vm change or full rebind, not when isVisualizing
        // changes.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.controlsBinding.setVm(mPlayerVm);
        }
        if (visualizingDirty != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView1, isVisualizing);
        }
        // The toolbar runs on every pass so that its own pending changes apply.
        executeBindingsOn(this.controlsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.controlsBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. The toolbar is reset too.
            this.mDirtyFlags = 8L;
        }
        this.controlsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            // Local field 1 with field id 0 marks bit 0x2. Any other id reports no change.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        return this.onFieldChangePlayerVmIsVisualizing(fieldId);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the toolbar observes under the same owner.
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPlayerVm(final PlayerVm mPlayerVm) {
        this.mPlayerVm = mPlayerVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.playerVm);
        this.requestRebind();
    }
}
