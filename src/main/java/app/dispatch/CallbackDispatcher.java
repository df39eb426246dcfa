/*
 * Adapts one kind/target pair to three callback interfaces, so a single object can be handed to
 * player listeners, a cue consumer or an event-store cursor transform. Only invoke reads kind.
 * accept and apply cast target straight to a CueSampleWriter or an EventStore, so each instance
 * must be built with the target type that the interface it is given to expects.
 */
package app.dispatch;

import android.database.Cursor;

import codec.Encoding;
import cues.CueSerializer;
import metrics.DroppedEvent;
import storage.EventStore;
import subtitle.CueSampleWriter;
import subtitle.TimedCues;
import support.Listeners;
import support.ValueConsumer;

public final class CallbackDispatcher implements Listeners.Event, ValueConsumer, EventStore.Transform {
    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object obj) {
        // Kind 0 expects a PlaybackState target and passes its error to the listener's Y. Every
        // other kind treats target as an f_2 value and passes it to i0.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PlaybackState playbackState = (PlaybackState) target;
                ((androidx.media3.common.p_2.c_2) obj).Y(playbackState.error);
                return;
            default:
                androidx.media3.common.f_2 value = (androidx.media3.common.f_2) target;
                ((androidx.media3.common.p_2.c_2) obj).i0(value);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        TimedCues timedCues = (TimedCues) obj;
        CueSampleWriter writer = (CueSampleWriter) this.target;
        // getClass() here only forces a NullPointerException when the writer is null; the same
        // idiom guards the encoder below.
        writer.getClass();
        long startTimeUs = timedCues.startTimeUs;
        writer.encoder.getClass();
        byte[] encoded = CueSerializer.encode(timedCues.cues, timedCues.durationUs);
        CueSampleWriter.Sample sample = new CueSampleWriter.Sample(startTimeUs, encoded);
        // Every sample is kept in the writer's list, but it is written out only when no output
        // start time is set (the sentinel) or when the cue starts at or after it. For example,
        // with outputStartTimeUs 1000000 a cue at 500000 is stored but not written.
        writer.samples.add(sample);
        long outputStartTimeUs = writer.outputStartTimeUs;
        if (outputStartTimeUs == -9223372036854775807L || timedCues.startTimeUs >= outputStartTimeUs) {
            writer.writeSample(sample);
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        eventStore.getClass();
        // Each cursor row supplies a count in column 0 and a string in column 1, and is recorded
        // as dropped with reason MAX_RETRIES_REACHED; the transform always returns null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
