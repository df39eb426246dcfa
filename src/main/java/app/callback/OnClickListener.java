/*
 * Another name for callback.ClickListener, so bindings can ask for OnClickListener; the callback
 * and source id pass straight to the superclass.
 */
package app.callback;

/** A binding's click listener under another name: {@link callback.ClickListener}. */
public class OnClickListener extends callback.ClickListener {

    public OnClickListener(ClickCallback listener, int sourceId) {
        super(listener, sourceId);
    }
}
