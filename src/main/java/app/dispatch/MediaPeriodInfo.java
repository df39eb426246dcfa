package app.dispatch;

/**
 * Holds the id, the positions and the flags of a media period.
 */
public final class MediaPeriodInfo {

    /**
     * The media period id.
     */
    public final androidx.media3.exoplayer.source.i_2.b_2 mediaPeriodId;

    /**
     * The start position, in microseconds.
     */
    public final long startPositionUs;

    /**
     * The end position, in microseconds.
     */
    public final long endPositionUs;

    /**
     * The duration, in microseconds.
     */
    public final long durationUs;

    /**
     * The content position, in microseconds.
     */
    public final long contentPositionUs;

    /**
     * Whether the media period is a placeholder.
     */
    public final boolean isPlaceholder;

    /**
     * Whether this is the last media period in the corresponding period.
     */
    public final boolean isLastInPeriod;

    /**
     * Whether this is the last media period in the corresponding window.
     */
    public final boolean isLastInWindow;

    /**
     * Whether this is the final media period.
     */
    public final boolean isFinal;

    /**
     * Creates media period holder information.
     *
     * @param mediaPeriodId        see {@link #mediaPeriodId}.
     * @param startPositionUs      see {@link #startPositionUs}.
     * @param endPositionUs        see {@link #endPositionUs}.
     * @param durationUs           see {@link #durationUs}.
     * @param contentPositionUs    see {@link #contentPositionUs}.
     * @param isPlaceholder        see {@link #isPlaceholder}.
     * @param isLastInPeriod       see {@link #isLastInPeriod}.
     * @param isLastInWindow       see {@link #isLastInWindow}.
     * @param isFinal              see {@link #isFinal}.
     */
    public MediaPeriodInfo(
            androidx.media3.exoplayer.source.i_2.b_2 mediaPeriodId,
            long startPositionUs,
            long endPositionUs,
            long durationUs,
            long contentPositionUs,
            boolean isPlaceholder,
            boolean isLastInPeriod,
            boolean isLastInWindow,
            boolean isFinal) {
        // The final media period has to be the last in the period.
        h1.a_2.f( !isFinal || isLastInPeriod);
        // If the period is the last in the window, it must also be the last in the period.
        h1.a_2.f( !isLastInWindow || isLastInPeriod);
        // A placeholder can be neither the last in its period or window nor the final one.
        h1.a_2.f( !isPlaceholder || (!isLastInPeriod && !isLastInWindow && !isFinal));
        // Fields are assigned only after the three flag checks above have run.
        this.mediaPeriodId = mediaPeriodId;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.contentPositionUs = contentPositionUs;
        this.isPlaceholder = isPlaceholder;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isFinal = isFinal;
    }

    /**
     * Returns a copy of this instance with a new end position, or this instance if it is unchanged.
     *
     * @param endPositionUs The new end position, in microseconds.
     * @return The copied media period holder info.
     */
    public final MediaPeriodInfo withEndPositionUs(long endPositionUs) {
        // An unchanged value returns this instance without allocating; a changed one copies the
        // flags as they are, so the constructor checks hold as before.
        return endPositionUs == this.endPositionUs
                ? this
                : new MediaPeriodInfo(
                mediaPeriodId,
                startPositionUs,
                endPositionUs,
                durationUs,
                contentPositionUs,
                isPlaceholder,
                isLastInPeriod,
                isLastInWindow,
                isFinal);
    }

    /**
     * Returns a copy of this instance with a new start position, or this instance if it is unchanged.
     *
     * @param startPositionUs The new start position, in microseconds.
     * @return The copied media period holder info.
     */
    public final MediaPeriodInfo withStartPositionUs(long startPositionUs) {
        // Same identity rule as withEndPositionUs; no check ties the new start to endPositionUs.
        return startPositionUs == this.startPositionUs
                ? this
                : new MediaPeriodInfo(
                mediaPeriodId,
                startPositionUs,
                endPositionUs,
                durationUs,
                contentPositionUs,
                isPlaceholder,
                isLastInPeriod,
                isLastInWindow,
                isFinal);
    }

    /**
     * Two infos are equal only when the id, all four positions and all four flags match, so a copy
     * with a new end position is never equal to its source.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison; since the class is final this behaves like instanceof, except
        // that null is handled here explicitly.
        if (o == null || (Class<?>) o.getClass() != MediaPeriodInfo.class) {
            return false;
        }
        MediaPeriodInfo that = (MediaPeriodInfo) o;
        // The primitive fields are compared first; the id comparison comes last.
        return startPositionUs == that.startPositionUs
                && endPositionUs == that.endPositionUs
                && durationUs == that.durationUs
                && contentPositionUs == that.contentPositionUs
                && isPlaceholder == that.isPlaceholder
                && isLastInPeriod == that.isLastInPeriod
                && isLastInWindow == that.isLastInWindow
                && isFinal == that.isFinal
                && e2.b0_2.a(mediaPeriodId, that.mediaPeriodId);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // mediaPeriodId.hashCode() is called directly, so hashing needs a non-null id even though
        // equals compares ids through e2.b0_2.a.
        result = 31 * result + mediaPeriodId.hashCode();
        // The cast keeps only the low 32 bits of each position, so 0 and 1L << 32 hash the same;
        // equals still tells them apart.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (int) contentPositionUs;
        // Each flag adds 1 or 0 in the same order that equals checks them.
        result = 31 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + (isLastInPeriod ? 1 : 0);
        result = 31 * result + (isLastInWindow ? 1 : 0);
        result = 31 * result + (isFinal ? 1 : 0);
        return result;
    }
}
