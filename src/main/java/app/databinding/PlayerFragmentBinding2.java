/*
 * Binds the player screen to a PlayerVm. The mapped LinearLayout, FrameLayout and
 * VisualizationView go to the superclass, a toolbar layout is included as controlsBinding, and
 * statusText visibility follows the vm's status flow. setPlayerVm sets bit 0x4 and a status change
 * sets 0x1 through q(). h() then updates statusText and passes the vm down to controlsBinding.
 * Full refresh, dirty checks and lifecycle owners are also forwarded to controlsBinding.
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

public final class PlayerFragmentBinding2 extends PlayerBinding {

    /**
     * Bits: 0x1 for the status flow (slot 0), 0x2 from q() slot 1, 0x4 for a new vm and 0x8 for
     * the full refresh from n().
     */
    public long dirtyFlags = -1;
    public final TextView statusText;
    /** The vm that h() reads; setPlayerVm also stores it in the abstract's mPlayerVm. */
    public PlayerVm playerVm;

    /**
     * The view at index 0 includes player_fragment_toolbar at binding index 2, which is passed to
     * the superclass as the PlayerBinding2.
     */
    public static final d1.k_2.e_2 includes = new d1.k_2.e_2(5);
    /**
     * Maps view ids to binding indexes: preview_container to 3 and visualization_view to 4,
     * matching the FrameLayout and VisualizationView casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        includes.a(0, new String[]{"player_fragment_toolbar"}, new int[]{2}, new int[]{R.layout.player_fragment_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 3);
        sViewsWithIds.put(R.id.visualization_view, 4);
    }

    public PlayerFragmentBinding2(
            d1.e_2 bindingComponent,
            View view
    ) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 5, includes, sViewsWithIds));
    }

    // The bindings are mapped before the superclass is built, as it takes some of the mapped views.
    private PlayerFragmentBinding2(
            d1.e_2 bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(bindingComponent, view, (PlayerBinding2) bindings[2], (LinearLayout) bindings[0], (FrameLayout) bindings[3], (VisualizationView) bindings[4]);
        d1.k_2 toolbarBinding = this.controlsBinding;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.controlsLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Resetting controlsBinding too lets a full refresh reach the toolbar layout.
        controlsBinding.n();
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in controlsBinding makes this binding report pending work as well.
        if (this.controlsBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onPlayerStatusChanged(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onPlayerStatusChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.controlsBinding.v(lifecycleOwner);
    }

    @Override
    public final void setPlayerVm(PlayerVm PlayerVm) {
        this.playerVm = PlayerVm;
        this.mPlayerVm = PlayerVm;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        f(13);
        s();
    }

    //    region Bindings
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerVm PlayerVm = this.playerVm;
        Boolean PONT_scope_isVisualizing_getValue = null;
        // Example: after setPlayerVm the snapshot is 0x4, which hits both 0xd and 0xc, so status
        // is re-read and controlsBinding gets the new vm. A status change alone (0x1) hits only
        // 0xd and leaves controlsBinding untouched. With a null vm, bindVisibility receives null.
        if ((dirtyFlags & 0xdL) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow PONT_scope_isVisualizing = null;
            if (PlayerVm != null) {
                PONT_scope_isVisualizing = PlayerVm.status;
            }
            d1.o_2.a(this, 0, PONT_scope_isVisualizing);
            if (PONT_scope_isVisualizing != null) {
                PONT_scope_isVisualizing_getValue = (Boolean) PONT_scope_isVisualizing.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.controlsBinding.setVm(PlayerVm);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.bindVisibility(this.statusText, PONT_scope_isVisualizing_getValue);
        }
        // Called outside any mask, so it runs on every pass.
        this.controlsBinding.i();
    }
    //    endregion

}
