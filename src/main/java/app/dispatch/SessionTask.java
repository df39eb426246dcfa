/*
 * Runnable whose kind picks one of two deferred calls. Kind 0 forwards an Integer and a b_2 taken
 * from a Pair to n on the forwarding listener's drmListener. Any other kind calls r on a b_2
 * listener with the a and b fields of the a_2 target.
 */
package app.dispatch;

import android.util.Pair;

public final class SessionTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SessionTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SourceList.ForwardingListener) this.target).this$0.drmListener.n(((Integer) ((Pair) this.argument).first).intValue(), (androidx.media3.exoplayer.source.i_2.b_2) ((Pair) this.argument).second);
                return;
            default:
                androidx.media3.exoplayer.drm.b_2.a_2 dispatcher = (androidx.media3.exoplayer.drm.b_2.a_2) this.target;
                androidx.media3.exoplayer.drm.b_2 listener = (androidx.media3.exoplayer.drm.b_2) this.argument;
                listener.r(dispatcher.a, dispatcher.b);
                return;
        }
    }
}
