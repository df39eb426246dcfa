/*
 * Runnable that applies a refreshing state, fixed at construction, to a SwipeRefreshLayout. This
 * lets the change be posted now and run later.
 */
package ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshRunnable implements Runnable {
    public final SwipeRefreshLayout swipeRefresh;
    public final boolean refreshing;

    public SwipeRefreshRunnable(SwipeRefreshLayout swipeRefresh, boolean refreshing) {
        this.swipeRefresh = swipeRefresh;
        this.refreshing = refreshing;
    }

    @Override
    public final void run() {
        SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
        // A null layout is caught only when run executes, not in the constructor, and the check
        // then throws.
        Intrinsics.checkNotNullParameter(swipeRefresh, "$swipeRefresh");
        swipeRefresh.setRefreshing(this.refreshing);
    }
}
