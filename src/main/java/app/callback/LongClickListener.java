/*
 * Lets app.callback code use callback.LongClickListener; the long-click handler and source id pass
 * unchanged to the superclass constructor.
 */
package app.callback;

/** A binding's long-click listener under another name: {@link callback.LongClickListener}. */
public class LongClickListener extends callback.LongClickListener {

    public LongClickListener(LongClickHandler listener, int sourceId) {
        super(listener, sourceId);
    }
}
