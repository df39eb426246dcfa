package callback;

/** A binding's swipe-refresh listener: hands each refresh to its callback with the source id. */
public class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback mListener;
    final int mSourceId;

    public RefreshListener(RefreshCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface RefreshCallback {
        default void _internalCallbackOnRefresh(int sourceId) {
            onSwipeRefresh(sourceId);
        }

        default void onSwipeRefresh(int sourceId) {
        }
    }
}
