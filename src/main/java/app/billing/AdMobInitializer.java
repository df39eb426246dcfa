/*
 * Finishes ad setup once the mobile ads SDK reports it is initialized. It applies a request
 * configuration carrying the known test device hashes, queues the interstitial action on the main
 * thread and sets the view model's ads-ready flag to true. The status argument is not read.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import timber.log.Timber;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixvinix.visualizationvideomaker.ui.MainVm;

import java.util.ArrayList;
import java.util.List;

import app.debug.TestDeviceIds;

public final class AdMobInitializer implements OnInitializationCompleteListener {
    public final MainVm viewModel;

    public AdMobInitializer(MainVm mainVm) {
        this.viewModel = mainVm;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MainVm mainVm = this.viewModel;
        ArrayList<String> list = new ArrayList<>();
        List<String> testDeviceIds = TestDeviceIds.INSTANCE.getTestDeviceHashes();
        list.clear();
        // A null hash list leaves the configuration with an empty test-device list rather than
        // failing.
        if (testDeviceIds != null) {
            list.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
        // Preloads the edit interstitial once the SDK is ready.
        new Handler(Looper.getMainLooper()).post(() -> new MainVm.InterstitialAction(mainVm).invoke());
        // Posting puts the interstitial action on the main looper's queue instead of running it
        // inside this callback.
        mainVm.getAreAdsReady().setValue(Boolean.TRUE);
        Timber.d("AdMob initialized");
    }
}
