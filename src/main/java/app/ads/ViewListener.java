/*
 * Callbacks for attaching, detaching and refreshing a view.
 */
package app.ads;

import android.view.View;

public interface ViewListener {
    void attachView(View view);
    void detachView();
    void refresh();
}
