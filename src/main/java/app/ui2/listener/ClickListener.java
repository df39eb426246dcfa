/*
 * Adds nothing: the callback and source id pass unchanged to callback.ClickListener.
 */
package app.ui2.listener;

/** A binding's click listener under another name: {@link callback.ClickListener}. */
public class ClickListener extends callback.ClickListener {

    public ClickListener(ClickCallback listener, int sourceId) {
        super(listener, sourceId);
    }
}
