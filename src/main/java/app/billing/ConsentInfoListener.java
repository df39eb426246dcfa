package app.billing;

import timber.log.Timber;
import com.ixvinix.visualizationvideomaker.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.consent.k1_2;

/**
 * Handles the end of the consent form: logs any error, then starts ads if consent allows it.
 */
public final class ConsentInfoListener implements gb.a_2 {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(gb.f_2 formError) {
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null error means the form finished normally; an error is logged and flow still
        // continues.
        if (formError != null) {
            Timber.w(formError.a + ": " + formError.b);
        }
        k1_2 consentInformation = mainActivity.consentInformation;
        // Reaching here before consent information is set is treated as an initialisation error.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.a()) {
            mainActivity.getVm().adsController.initialize();
        }
    }
}
