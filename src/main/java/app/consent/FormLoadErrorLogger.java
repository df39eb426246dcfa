/*
 * A shared, stateless failure listener that logs the form error's message at error level, and
 * writes "null" if the message is null.
 */
package app.consent;

import android.util.Log;

public final class FormLoadErrorLogger implements consentapi.FormLoadFailureListener {
    public static final FormLoadErrorLogger instance = new FormLoadErrorLogger();

    @Override
    public final void onFormLoadFailed(consentapi.FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.message)));
    }
}
