/*
 * Handles the consent form closing: it logs any form error as a warning, then reads the view
 * model's ad value only if consent now allows ad requests.
 */
package app.billing;

import timber.log.Timber;
import com.ixvinix.visualizationvideomaker.ui.MainActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = this.activity;
        // A form error does not stop the flow, so the ad-request check below still runs.
        if (formError != null) {
            Timber.w(formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentInformation consentInformation = mainActivity.getConsentInformation();
        // The value read below is discarded and the call is made only for its effect.
        if (consentInformation.canRequestAds()) {
            mainActivity.getViewModel().getAdLazy().getValue();
        }
    }
}
