package app.billing;

import timber.log.Timber;
import com.google.android.gms.internal.ads.xk;
import com.ixvinix.visualizationvideomaker.ui.AdsInitializedCallback;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

import java.util.ArrayList;
import java.util.List;

import u7.q2_2;

import app.debug.TestDeviceIds;

/**
 * Runs after the ads SDK finishes initialising: applies the request configuration, then marks ads
 * ready on the view model.
 */
public final class AdMobInitializer implements s7.c_2 {
    public final MainVm viewModel;

    public AdMobInitializer(MainVm mainVm) {
        this.viewModel = mainVm;
    }

    @Override
    public final void a() {
        MainVm mainVm = this.viewModel;
        ArrayList<String> list = new ArrayList<>();
        n7.n_2.a_2 personalizationState = n7.n_2.a_2.DEFAULT;
        List<String> testDeviceIds = TestDeviceIds.ids;
        // The list starts empty, so test device ids replace any earlier entries rather than adding
        // to them.
        list.clear();
        if (testDeviceIds != null) {
            list.addAll(testDeviceIds);
        }
        n7.n_2 requestConfiguration = new n7.n_2(list, personalizationState);
        q2_2 adsClient = q2_2.c();
        adsClient.getClass();
        // The configuration swap is done under the client's lock so it cannot interleave with
        // another reader or writer.
        synchronized (adsClient.e) {
            n7.n_2 previous = adsClient.g;
            adsClient.g = requestConfiguration;
            if (adsClient.f != null) {
                previous.getClass();
            }
        }
        xk.y(new AdsInitializedCallback(mainVm));
        // Set only after the configuration and callback are in place, so observers see a
        // configured client.
        mainVm.adMobInitialized.setValue(Boolean.TRUE);
        Timber.d("AdMob initialized");
    }
}
