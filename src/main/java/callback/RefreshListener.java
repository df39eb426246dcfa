package callback;

public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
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
        void _internalCallbackOnRefresh(int sourceId);
    }
}
