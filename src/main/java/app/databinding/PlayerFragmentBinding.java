/*
 * Concrete PlayerBinding for the player screen: it keeps a PlayerVm, watches the vm's
 * isVisualizing flow to set one text view's visibility, and forwards the vm and the lifecycle
 * owner to an included toolbar binding. Changes set bits in mDirtyFlags under a lock, and h()
 * takes and clears those bits and updates only what they cover: 0x1 means an isVisualizing change,
 * 0x2 a change on local field 1, 0x4 a new vm and 0x8 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.engine.VisualizationView;
import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;

public final class PlayerFragmentBinding extends PlayerBinding {

    public static final d1.k_2.e_2 sIncludes = new d1.k_2.e_2(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's n() call replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    /** The root layout (the abstract's controlsLayout). */
    public final LinearLayout rootLayout;
    /** The vm that h() reads; setPlayerVm also stores it in the abstract's mPlayerVm. */
    public PlayerVm playerVm;

    static {
        // The root includes player_fragment_toolbar as slot 2, and the two views with ids take
        // slots 3 and 4, which matches the casts in the constructor.
        sIncludes.a(0, new String[]{"player_fragment_toolbar"}, new int[]{2}, new int[]{R.layout.player_fragment_toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.preview_container, 3);
        PlayerFragmentBinding.sViewsWithIds.put(R.id.visualization_view, 4);
    }

    public PlayerFragmentBinding(final d1.e_2 bindingComponent, final View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 5, sIncludes, PlayerFragmentBinding.sViewsWithIds));
    }

    private PlayerFragmentBinding(final d1.e_2 bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (PlayerBinding2) bindings[2], (LinearLayout) bindings[0], (FrameLayout) bindings[3], (VisualizationView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // the included toolbar reports its changes to this binding
        final d1.k_2 controls = this.controlsBinding;
        if (controls != null) {
            setContainedBinding(controls);
        }
        // Slot 1 is the text view whose visibility follows isVisualizing.
        final TextView mboundView1 = (TextView) bindings[1];
        (this.mboundView1 = mboundView1).setTag(null);
        this.rootLayout.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
        this.n();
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
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlayerVm playerVm = this.playerVm;
        Boolean isVisualizing = null;
        // 0xd covers 0x1, 0x4 and 0x8. For example, after setPlayerVm the flags are 0x4, so the
        // flow is read again; and because 0x4 & 0xc is also non-zero, the toolbar gets the vm.
        final long visualizingDirty = 0xdL & dirtyFlags;
        if (visualizingDirty != 0L) {
            kotlinx.coroutines.flow.MutableStateFlow isVisualizingFlow;
            if (playerVm != null) {
                isVisualizingFlow = playerVm.isVisualizing;
            } else {
                isVisualizingFlow = null;
            }
            // Local id 0 is the id that q() routes to onFieldChangePlayerVmIsVisualizing.
            d1.o_2.a(this, 0, isVisualizingFlow);
            if (isVisualizingFlow != null) {
                isVisualizing = (Boolean) isVisualizingFlow.getValue();
            }
        }
        // A flow change alone (flags 0x1) skips this step, because 0x1 & 0xc is zero.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.controlsBinding.setVm(playerVm);
        }
        if (visualizingDirty != 0L) {
            BindingAdaptersKt.setVisible(this.mboundView1, isVisualizing);
        }
        this.controlsBinding.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too.
        return this.controlsBinding.l();
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.controlsBinding.n();
        this.s();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        // Local field 0 goes to the isVisualizing handler, local field 1 sets 0x2 when fieldId is
        // 0, and any other local field reports no change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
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
    public final void v(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.controlsBinding.v(lifecycleOwner);
    }

    @Override
    public final void setPlayerVm(final PlayerVm playerVm) {
        this.playerVm = playerVm;
        this.mPlayerVm = playerVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.f(13);
        this.s();
    }
}
