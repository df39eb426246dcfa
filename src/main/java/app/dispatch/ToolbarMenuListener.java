/*
 * Single-owner adapter for several callbacks, each method casting owner to the type it needs. a()
 * reports a PlaybackInfo's playbackState and playWhenReady to a player listener, and b() derives
 * frame timings from a display's refresh rate. e() forwards a finished task's result or error to a
 * completion source, f() reports a failed update check as a StoreVersionInfo, and onMenuItemClick
 * drives an EditShapeVm. Only methods matching the owner's type can be called on a given instance
 * without a cast failure.
 */
package app.dispatch;

import android.view.Display;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

import app.shape.ShapeTrack;
import app.billing.prefs.StoreVersionInfo;

import java.util.concurrent.ExecutorService;

public final class ToolbarMenuListener implements e2.k_2.a_2, s2.i_2.c_2.a_2, h9.a_2, fb.a_2, Toolbar.h_2
{
    public final Object owner;

    public ToolbarMenuListener(Object owner)
    {
        this.owner = owner;
    }

    @Override
    public final void a(Object listener)
    {
        PlaybackInfo playbackInfo = (PlaybackInfo)owner;
        androidx.media3.common.p_2.c_2 playerListener = (androidx.media3.common.p_2.c_2)listener;
        playerListener.k0(playbackInfo.playbackState, playbackInfo.playWhenReady);

    }

    public final void b(Display display) {
        s2.i_2 frameReleaseHelper = (s2.i_2)this.owner;
        frameReleaseHelper.getClass();
        if (display != null) {
            // Frame period in nanoseconds: a 60 Hz display gives 1E9 / 60, truncated to
            // 16,666,666, and l is set to 80% of that, 13,333,332.
            long defaultDisplayRefreshRateNsValue = (long) (1E9 / display.getRefreshRate());
            frameReleaseHelper.k = defaultDisplayRefreshRateNsValue;
            frameReleaseHelper.l = (defaultDisplayRefreshRateNsValue * 80) / 100;
        } else {
            e2.l_2.g("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both values fall back to Long.MIN_VALUE + 1.
            frameReleaseHelper.k = -9223372036854775807L;
            frameReleaseHelper.l = -9223372036854775807L;
        }
    }

    @Override
    public final Object e(h9.g_2 it)
    {
        h9.h_2 completionSource = (h9.h_2)owner;
        // Read only for its class-loading side effect.
        ExecutorService executor = yb.r0_2.a;
        // On success h() is passed on; on failure g() is handed to the source's a field. A task
        // that reports neither leaves the source untouched.
        if (it.k()) {
            completionSource.a(it.h());
        } else if (it.g() != null) {
            completionSource.a.o(it.g());
        }
        return null;
    }

    @Override
    public void f(Exception exception) {
        wg.l_2 callback = (wg.l_2)owner;
        xg.j_2.f(callback, "$callback");
        // A failed check is still answered with a StoreVersionInfo built from false and 0, so
        // callback always receives a value.
        StoreVersionInfo versionInfo = new StoreVersionInfo(false, 0L);
        zi.a_2.a.a("Update check failed");
        callback.a(versionInfo);
    }

    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        EditShapeVm shapeVm = (EditShapeVm) owner;
        int itemId = menuItem.getItemId();
        // Delete does not remove the track here; it navigates to a confirmation destination with
        // the current track id.
        if (itemId == R.id.menu_delete_track) {
            int trackId = shapeVm.shapeState.track.id;
            shapeVm.editor.navigate(R.id.action_to_delete_track_confirmation, trackId);
        } else if (itemId == R.id.menu_reset_geometry) {
            // Reset writes defaults through each property delegate: position 0, 0, size 0.5 by
            // 0.3, both flips off and rotation 0. The PROPERTIES indices select the matching
            // property entry for each write.
            ShapeTrack state = shapeVm.shapeState;
            dh.i_2<Object>[] properties = ShapeTrack.PROPERTIES;
            state.positionX.b(state, properties[0], 0.0f);
            state = shapeVm.shapeState;
            state.positionY.b(state, properties[1], 0.0f);
            shapeVm.shapeState.setWidth(0.5f);
            shapeVm.shapeState.setHeight(0.3f);
            state = shapeVm.shapeState;
            Boolean off = Boolean.FALSE;
            state.flipHorizontal.b(state, off, properties[7]);
            state = shapeVm.shapeState;
            state.flipVertical.b(state, off, properties[8]);
            state = shapeVm.shapeState;
            Float zero = 0.0f;
            state.rotation.b(state, zero, properties[6]);
        }
    }
}
