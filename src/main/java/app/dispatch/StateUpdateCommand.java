/*
 * Listener event that delivers a position change to a c_2 listener, calling C and then N with the
 * stored reason and the old and new positions.
 */
package app.dispatch;

import support.Listeners;

public final class StateUpdateCommand implements Listeners.Event {
    public final int reason;
    public final androidx.media3.common.p_2.d_2 oldPosition;
    public final androidx.media3.common.p_2.d_2 newPosition;

    public StateUpdateCommand(int reason, androidx.media3.common.p_2.d_2 oldPosition, androidx.media3.common.p_2.d_2 newPosition) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        androidx.media3.common.p_2.c_2 listener = (androidx.media3.common.p_2.c_2) obj;
        // C runs before N on each listener this event reaches.
        listener.C();
        listener.N(this.reason, this.oldPosition, this.newPosition);
    }
}
