/*
 * Presents a PlaylistTimeline's child timelines as one timeline. Every window, period and uid
 * query is routed to the child that owns the index and answered there with a child-local index.
 * The answer is then shifted back by that child's offset in firstWindowIndices or
 * firstPeriodIndices. Period and window uids are wrapped as Pairs of the child's entry in uids and
 * the child's own uid, and childIndexByUid turns such a Pair back into a child. Every method casts
 * this to PlaylistTimeline, so only that subclass can use it. Stepping from child to child, in
 * order or by shuffleOrder, goes through getNextWindowIndex and getPreviousWindowIndex.
 */
package app.dispatch;

import android.util.Pair;

/**
 * The concatenation of the child {@link androidx.media3.common.t_2 timelines} of a
 * {@link PlaylistTimeline}.
 */
public abstract class ConcatenatedTimeline extends androidx.media3.common.t_2 {

    public static final int DEFAULT_INDEX = 0;

    public final boolean isShuffled;
    /**
     * Supplies the child order when shuffle mode is on, and through a() the count stored in
     * windowCount.
     */
    public final o2.t_2 shuffleOrder;
    /**
     * Used as the number of children: getNextWindowIndex stops at windowCount - 1, and c() starts
     * there when indexing timelines.
     */
    public final int windowCount;

    public ConcatenatedTimeline(o2.t_2 shuffleOrder) {
        this.isShuffled = false;
        this.shuffleOrder = shuffleOrder;
        this.windowCount = shuffleOrder.a();
    }

    @Override
    public final int e(
            int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isShuffled) {
            // When isShuffled is set, mode 1 is treated as 2 and shuffle is switched off before
            // any child is asked.
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            // Shuffle mode is ignored for this timeline.
            shuffleModeEnabled = false;
        }

        // Find next window within current child.
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // childIndex locates the child that holds windowIndex, and the child then works with
        // windowIndex minus that child's first window index. For example, firstWindowIndices {0,
        // 3, 5} with childIndex 1 turns window 4 into local window 1.
        int childIndex = e2.b0_2.d(playlist.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowIndices[childIndex];
        // Mode 2 is passed to the child as 0, so a single child cannot wrap around by itself.
        // Wrapping to the very start is decided below, only after every later child has been
        // tried.
        int nextWindowIndexInChild =
                playlist.timelines[childIndex].e(
                        windowIndex - firstWindowIndexInChild,
                        repeatMode != 2 ? repeatMode : 0,
                        shuffleModeEnabled);
        // In the example above, a local answer of 0 from child 1 is returned as 3 + 0 = 3.
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }

        // Try to find next window in next non-empty child.
        int nextChildIndex = getNextWindowIndex(childIndex, shuffleModeEnabled);
        // Children for which r() is true hold no windows and are skipped. The first window of the
        // next remaining child comes from its own a().
        while (nextChildIndex != -1 && playlist.timelines[nextChildIndex].r()) {
            nextChildIndex = getNextWindowIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return playlist.firstWindowIndices[nextChildIndex] + playlist.timelines[nextChildIndex].a(shuffleModeEnabled);
        }

        // Continue with the first window if repeating the whole timeline.
        if (repeatMode == 2) {
            // a() repeats the same empty-child skipping from the first child, so the wrap lands on
            // a real window or on -1.
            return a(shuffleModeEnabled);
        }

        return -1;
    }

    @Override
    public final int m(
            int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isShuffled) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            // Shuffle mode is ignored for this timeline.
            shuffleModeEnabled = false;
        }

        // Find previous window within current child.
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // Mirrors e() step by step, moving backwards and landing on a child's c() window instead
        // of its a() window.
        int childIndex = e2.b0_2.d(playlist.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowIndices[childIndex];
        int previousWindowIndexInChild =
                playlist.timelines[childIndex].m(
                        windowIndex - firstWindowIndexInChild,
                        repeatMode != 2 ? repeatMode : 0,
                        shuffleModeEnabled);
        if (previousWindowIndexInChild != -1) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }

        // Try to find previous window in previous non-empty child.
        int previousChildIndex = getPreviousWindowIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && playlist.timelines[previousChildIndex].r()) {
            previousChildIndex = getPreviousWindowIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return playlist.firstWindowIndices[previousChildIndex] + playlist.timelines[previousChildIndex].c(shuffleModeEnabled);
        }

        // Continue with the last window if repeating the whole timeline.
        if (repeatMode == 2) {
            return c(shuffleModeEnabled);
        }

        return -1;
    }

    @Override
    public final int c(boolean shuffleModeEnabled) {
        // With no children there is nothing to index, so -1 is returned before timelines is
        // touched.
        if (windowCount == 0) {
            return -1;
        }
        if (isShuffled) {
            // Shuffle mode is ignored for this timeline.
            shuffleModeEnabled = false;
        }
        // The walk starts at the last child in play order, which is shuffleOrder.g() when
        // shuffling, and moves back past empty children. versionWindowIndex holds a child index
        // here, not a window index.
        int versionWindowIndex =
                shuffleModeEnabled ? shuffleOrder.g() : windowCount - 1;
        // Skip over any child timelines that don't contain windows.
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        while (playlist.timelines[versionWindowIndex].r()) {
            versionWindowIndex = getPreviousWindowIndex(versionWindowIndex, shuffleModeEnabled);
            if (versionWindowIndex == -1) {
                return -1;
            }
        }
        // The result is the child's offset plus its local last window: firstWindowIndices[2] = 5
        // and a child answer of 1 give 6.
        return playlist.firstWindowIndices[versionWindowIndex]
                + playlist.timelines[versionWindowIndex].c(shuffleModeEnabled);
    }

    @Override
    public final int a(boolean shuffleModeEnabled) {
        if (windowCount == 0) {
            return -1;
        }
        if (isShuffled) {
            // Shuffle mode is ignored for this timeline.
            shuffleModeEnabled = false;
        }
        // Same as c() in the forward direction, starting at child 0 or at shuffleOrder.b().
        int versionWindowIndex = shuffleModeEnabled ? shuffleOrder.b() : 0;
        // Skip over any child timelines that don't contain windows.
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        while (playlist.timelines[versionWindowIndex].r()) {
            versionWindowIndex = getNextWindowIndex(versionWindowIndex, shuffleModeEnabled);
            if (versionWindowIndex == -1) {
                return -1;
            }
        }
        return playlist.firstWindowIndices[versionWindowIndex]
                + playlist.timelines[versionWindowIndex].a(shuffleModeEnabled);
    }

    @Override
    public final androidx.media3.common.t_2.b_2 h(
            int periodIndex, androidx.media3.common.t_2.b_2 period, boolean setIds) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        // Periods are located like windows but through firstPeriodIndices. The child fills in the
        // caller's period object, which is then adjusted in place.
        int childIndex = e2.b0_2.d(playlist.firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = playlist.firstPeriodIndices[childIndex];
        playlist.timelines[childIndex].h(
                periodIndex - firstPeriodIndexInChild, period, setIds);
        // Adds the child's first window index to period.y, moving it from the child's window
        // numbering to the concatenated one.
        period.y += firstWindowIndexInChild;
        if (setIds) {
            Object childUid = playlist.uids[childIndex];
            // The uid is wrapped only when ids were requested, giving the Pair shape that b() and
            // i() later unpack.
            period.x = Pair.create(childUid, period.x);
        }
        return period;
    }

    @Override
    public final androidx.media3.common.t_2.b_2 i(Object periodUid, androidx.media3.common.t_2.b_2 period) {
        // periodUid must be a Pair of a known child uid and a child period uid, as built by n() or
        // h(). Unlike b(), this method has no -1 result for other input.
        Pair<Object, Object> childUidAndPeriodUid = (Pair<Object, Object>) periodUid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUidInChild = childUidAndPeriodUid.second;

        PlaylistTimeline playlist = (PlaylistTimeline) this;
        Integer knownChildIndex = playlist.childIndexByUid.get(childUid);
        int childIndex = knownChildIndex == null ? -1 : knownChildIndex;
        int firstWindowIndexInChild = playlist.firstWindowIndices[childIndex];

        playlist.timelines[childIndex].i(periodUidInChild, period);
        period.y += firstWindowIndexInChild;
        // The caller's composite Pair is stored back rather than the child's uid, so the period
        // keeps the concatenated form.
        period.x = periodUid;
        return period;
    }

    @Override
    public final int b(Object uid) {
        // Anything other than a Pair cannot have come from this timeline, so it has no index.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childUidAndPeriodUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndPeriodUid.first;
        Object periodUidInChild = childUidAndPeriodUid.second;

        PlaylistTimeline playlist = (PlaylistTimeline) this;
        Integer knownChildIndex = playlist.childIndexByUid.get(childUid);
        int childIndex = knownChildIndex == null ? -1 : knownChildIndex;
        if (childIndex == -1) {
            return -1;
        }
        // A miss in the child stays -1, and a hit is shifted: firstPeriodIndices[child] = 7 and a
        // child index of 2 give 9.
        int periodIndexInChild = playlist.timelines[childIndex].b(periodUidInChild);
        return periodIndexInChild == -1
                ? -1
                : (playlist.firstPeriodIndices[childIndex]
                + periodIndexInChild);
    }

    @Override
    public final Object n(int periodIndex) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int childIndex = e2.b0_2.d(playlist.firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = playlist.firstPeriodIndices[childIndex];
        Object periodUidInChild = playlist.timelines[childIndex].n(periodIndex - firstPeriodIndexInChild);
        // Pairs the child's uid with the child-local uid so that b() can route a later lookup back
        // to the same child.
        return Pair.create(playlist.uids[childIndex], periodUidInChild);
    }

    @Override
    public final androidx.media3.common.t_2.c_2 o(
            int windowIndex, androidx.media3.common.t_2.c_2 window, long defaultPositionProjectionUs) {
        PlaylistTimeline playlist = (PlaylistTimeline) this;
        int childIndex = e2.b0_2.d(playlist.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = playlist.firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = playlist.firstPeriodIndices[childIndex];
        playlist.timelines[childIndex].o(
                windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object childUid = playlist.uids[childIndex];
        // When the child reports the c_2.N uid, the child's own uid replaces it; otherwise both
        // uids are kept as a Pair.
        window.w =
                androidx.media3.common.t_2.c_2.N.equals(window.w)
                        ? childUid
                        : Pair.create(childUid, window.w);
        // K and L are shifted by the child's first period index, so they count periods of the
        // whole timeline.
        window.K += firstPeriodIndexInChild;
        window.L += firstPeriodIndexInChild;
        return window;
    }

    /**
     * Returns the child index following {@code childIndex} given the {@code shuffleModeEnabled}.
     *
     * @param childIndex         A child index.
     * @param shuffleModeEnabled Whether shuffle mode is enabled.
     * @return The next child index, or -1 if it is the last index.
     */
    public final int getNextWindowIndex(int childIndex, boolean shuffleModeEnabled) {
        // In order, children advance by one and end after windowCount - 1: with 3 children, 0
        // gives 1, 1 gives 2 and 2 gives -1. In shuffled order the answer comes from
        // shuffleOrder.e.
        return shuffleModeEnabled
                ? shuffleOrder.e(childIndex)
                : childIndex < windowCount - 1 ? childIndex + 1 : -1;
    }

    /**
     * Returns the child index preceding {@code childIndex} given the {@code shuffleModeEnabled}.
     *
     * @param childIndex         A child index.
     * @param shuffleModeEnabled Whether shuffle mode is enabled.
     * @return The previous child index, or -1 if it is the first index.
     */
    public final int getPreviousWindowIndex(int childIndex, boolean shuffleModeEnabled) {
        // In order, child 0 has no predecessor and gives -1.
        return shuffleModeEnabled
                ? shuffleOrder.d(childIndex)
                : childIndex > 0 ? childIndex - 1 : -1;
    }
}
