/*
 * Joins one success listener and one failure listener into a single object that implements both
 * interfaces, and passes each callback unchanged to its matching delegate.
 */
package app.consent;

public final class ConsentListenerPair implements consentapi.FormLoadSuccessListener, consentapi.FormLoadFailureListener {
    public final consentapi.FormLoadSuccessListener successListener;
    public final consentapi.FormLoadFailureListener failureListener;

    public ConsentListenerPair(consentapi.FormLoadSuccessListener successListener, consentapi.FormLoadFailureListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public final void onFormLoadFailed(consentapi.FormError error) {
        // Nothing is checked here, so the delegate for a callback must be non-null when that
        // callback fires.
        this.failureListener.onFormLoadFailed(error);
    }

    @Override
    public final void onFormLoaded(ConsentForm consentForm) {
        this.successListener.onFormLoaded(consentForm);
    }
}
