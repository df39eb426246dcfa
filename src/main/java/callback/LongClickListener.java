package callback;

/** A binding's long-click listener: hands each long click to its handler with the source id. */
public class LongClickListener implements android.view.View.OnLongClickListener {
    final LongClickHandler mListener;
    final int mSourceId;

    public LongClickListener(LongClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface LongClickHandler {
        default boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
            onLongClick();
            return true;
        }

        default void onLongClick() {
        }
    }
}
