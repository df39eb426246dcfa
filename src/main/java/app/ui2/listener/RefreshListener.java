/*
 * Adds nothing: the callback and source id pass unchanged to callback.RefreshListener.
 */
package app.ui2.listener;

/** A binding's swipe-refresh listener under another name: {@link callback.RefreshListener}. */
public class RefreshListener extends callback.RefreshListener {

    public RefreshListener(RefreshCallback listener, int sourceId) {
        super(listener, sourceId);
    }
}
