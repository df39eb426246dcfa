/*
 * Listener event that hands the stored k_2 timeline and index to the j0 method of each c_2
 * listener it reaches.
 */
package app.dispatch;

import support.Listeners;

public final class TimelineCommand implements Listeners.Event {
    public final androidx.media3.common.k_2 timeline;
    public final int index;

    public TimelineCommand(androidx.media3.common.k_2 timeline, int index) {
        this.timeline = timeline;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.p_2.c_2) obj).j0(timeline, index);
    }
}
