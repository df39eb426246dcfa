package callback;

/**
 * A binding's click listener: hands each click to its callback with the source id. The bindings
 * name the callback's method in several ways; each name passes on to the next, so the one that a
 * binding overrides is reached.
 */
public class ClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        default void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            _internalCallbackOnClick(callbackArg_0, sourceId);
        }

        default void _internalCallbackOnClick(android.view.View view, int sourceId) {
            onClick(view, sourceId);
        }

        default void onClick(android.view.View view, int sourceId) {
            onCallbackClick(view, sourceId);
        }

        default void onCallbackClick(android.view.View view, int sourceId) {
            handleClick(view, sourceId);
        }

        default void handleClick(android.view.View view, int sourceId) {
            onClickCallback(view, sourceId);
        }

        default void onClickCallback(android.view.View view, int sourceId) {
        }
    }

    public interface ClickHandler extends ClickCallback {
    }

    public interface Listener extends ClickCallback {
    }
}
