/*
 * Binds a layout with a PlayerView and a LegacyPlayerControlView under a LinearLayout root. It
 * maps the two view ids to slots 1 and 2 of a three-slot array and passes them to
 * PlayerBaseBinding. It has no bound expressions, so its flag methods only track a single dirty
 * value.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

import com.ixvinix.visualizationvideomaker.R;
import d1.k_2;

public final class PlayerBinding3 extends PlayerBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.playerView, 1);
        viewIdMap.put(R.id.playerControlView, 2);
    }

    public PlayerBinding3(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private PlayerBinding3(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the control view (slot 2) before the player view (slot 1).
        super(bindingComponent, root
                , (LegacyPlayerControlView) bindings[2]
                , (PlayerView) bindings[1]
        );

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Set to 1 rather than 0, so l reports pending work right after construction until h
            // clears it.
            dirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
