/*
 * Runnable that replays one DRM callback: it unpacks an Integer and a b_2 from the pair and
 * forwards them, with the stored state, to U on the drmListener of the forwarding listener's
 * owner.
 */
package app.dispatch;

import android.util.Pair;

public final class DrmSessionTask implements Runnable {
    public final SourceList.ForwardingListener listener;
    public final Pair pair;
    public final int state;

    public DrmSessionTask(SourceList.ForwardingListener listener, Pair pair, int state) {
        this.listener = listener;
        this.pair = pair;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The pair's first element must be an Integer and its second a b_2, or the casts throw
        // ClassCastException when the task runs.
        this.listener.this$0.drmListener.U(((Integer) this.pair.first).intValue(), (androidx.media3.exoplayer.source.i_2.b_2) this.pair.second, this.state);
    }
}
