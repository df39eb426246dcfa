/*
 * Exposes a window of another ByteSource between start and end. Every offset is clamped to the
 * range 0 to source.length(); for example, source length 100, start 90 and length 20 give start
 * 90, end 100 and length 10.
 */
package runtime;

import java.io.IOException;
import java.io.InputStream;

import sources.BackingSource;
import streams.ByteSource;

public final class SliceSource extends ByteSource {
    public final ByteSource source;
    public final long start;
    public final long end;

    public SliceSource(BackingSource source, long start, long length) {
        this.source = source;
        this.start = clampOffset(start);
        this.end = clampOffset(this.start + length);
    }

    @Override
    public final long length() {
        return end - start;
    }

    /**
     * Does nothing, so the backing source stays open.
     */
    @Override
    public final void close() {}

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // The requested offset is applied relative to the slice start.
        long clampedStart = clampOffset(start + offset);
        // With start 90, offset 5 and length 50 on a 100-byte source, clampedStart is 95 and
        // clampedEnd is 100, so a 5-byte stream is opened.
        long clampedEnd = clampOffset(clampedStart + length);
        return source.openStream(clampedStart, clampedEnd - clampedStart);
    }

    /**
     * Negative offsets become 0 and offsets past the source's length become that length; the
     * length is read from the source on each call.
     */
    public final long clampOffset(long offset) {
        if (offset < 0) {
            return 0;
        } else if (offset > source.length()) {
            return source.length();
        } else {
            return offset;
        }
    }
}
