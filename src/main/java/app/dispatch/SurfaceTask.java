/*
 * Runnable whose kind chooses between forwarding a DRM callback and swapping the surface of a
 * SurfaceSource. Kind 0 unpacks an Integer and a b_2 from a Pair for the drmListener's k. Any
 * other kind wraps a new SurfaceTexture in a Surface, publishes it to every listener and releases
 * the previous texture and surface.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;

import java.util.Iterator;

import video.SurfaceSource;

public final class SurfaceTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SurfaceTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SourceList.ForwardingListener) this.target).this$0.drmListener.k(((Integer) ((Pair) this.argument).first).intValue(), (androidx.media3.exoplayer.source.i_2.b_2) ((Pair) this.argument).second);
                return;
            default:
                SurfaceSource surfaceSource = (SurfaceSource) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The previous texture and surface are captured before the fields are overwritten,
                // so that they can still be released afterwards.
                SurfaceTexture previousTexture = surfaceSource.surfaceTexture;
                Surface previousSurface = surfaceSource.surface;
                Surface newSurface = new Surface(surfaceTexture);
                surfaceSource.surfaceTexture = surfaceTexture;
                surfaceSource.surface = newSurface;
                Iterator it = surfaceSource.listeners.iterator();
                while (it.hasNext()) {
                    ((SurfaceSource.Listener) it.next()).onSurfaceChanged(newSurface);
                }
                // The old resources are released only after every listener has received the new
                // surface. Either one may be null, in which case its release is skipped.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
        }
    }
}
