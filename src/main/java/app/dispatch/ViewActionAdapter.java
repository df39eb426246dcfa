/*
 * Adapter implementing several callback interfaces on one owner, where kind switches behavior only
 * in a(). Each method casts owner to the type it expects. These are a PlaybackInfo for a() with
 * kind 0, a u2.u_2 for b(), an AudioPickerFragment for c(), a BillingManager for d(), a completion
 * source for e() and an EncodeAdLoaderFragment for f(). Each instance therefore fits only the
 * methods its owner type allows.
 */
package app.dispatch;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.c00;
import com.google.android.gms.internal.ads.jh0;
import com.google.android.gms.internal.ads.o30;
import com.google.android.material.chip.ChipGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderFragment;
import com.ixvinix.visualizationvideomaker.ui.encode_ad_loader.EncodeAdLoaderVm;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerFragment;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm;

import app.events.EventEmitter;
import app.media.MediaFilter;
import app.premium.PremiumStatus;
import app.settings.MediaSettings;
import app.billing.prefs.AppController;
import app.billing.prefs.BillingManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class ViewActionAdapter implements e2.k_2.a_2, u2.e_2.d_2, h2.e_2.a_2, h9.a_2, n7.m_2, ChipGroup.d_2 {
    public final int kind;
    public final Object owner;
    public ViewActionAdapter(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(Object listener)
    {
        switch(kind)
        {
            case 0:
                PlaybackInfo playbackInfo = (PlaybackInfo)owner;
                ((androidx.media3.common.p_2.c_2)listener).T(playbackInfo.playbackState);
                return;
            default:
                ((j2.b_2) listener).l0();
        }
    }

    @Override
    public final long b(long outputTimeUs) {
        u2.u_2 source = (u2.u_2)owner;
        // Scales a time in microseconds by source.e per second, then passes it to e2.b0_2.i with
        // bounds 0 and source.j - 1. For example, 500,000 us with e = 44100 gives 500,000 * 44100
        // / 1,000,000 = 22,050 before that call.
        return e2.b0_2.i(outputTimeUs * source.e / 1000000L, 0L, source.j - 1L);
    }

    @Override
    public final void c(ChipGroup chipGroup, ArrayList list) {
        AudioPickerFragment fragment = (AudioPickerFragment)this.owner;
        xg.j_2.f(fragment, "this$0");
        xg.j_2.f(chipGroup, "<anonymous parameter 0>");
        // Only the value kg.q_2.f0 returns from the checked ids is used, and null leaves the list
        // type unchanged.
        Integer checkedChip = (Integer)kg.q_2.f0(list);
        if (checkedChip != null) {
            int checkedChipId = checkedChip.intValue();
            MediaFilter filter;
            if (checkedChipId == R.id.listTypeAll) {
                filter = MediaFilter.ALL;
            } else if (checkedChipId == R.id.listTypeHistory) {
                filter = MediaFilter.HISTORY;
            } else if (checkedChipId == R.id.listTypeFolder) {
                filter = MediaFilter.FOLDER;
            } else if (checkedChipId == R.id.listTypeAlbum) {
                filter = MediaFilter.ALBUM;
            } else if (checkedChipId == R.id.listTypeArtist) {
                filter = MediaFilter.ARTIST;
            } else {
                // An unknown chip id yields no filter, so nothing is set, saved or reloaded.
                filter = null;
            }

            if (filter != null) {
                AudioPickerVm vm = fragment.getPickerVm();
                vm.listType.setValue(filter);
                // When isTemporary is set, the chosen type is shown but not written to
                // MediaSettings.
                if (!vm.isTemporary) {
                    MediaSettings settings = vm.preferences.mediaSettings;
                    dh.i_2<Object> property = MediaSettings.PROPERTIES[12];
                    settings.listTypeSetting.b(settings, property, filter);
                }

                // Reload runs only after the new list type, and any saved setting, are in place.
                vm.reload(false);
            }
        }

    }

    public final void d(com.android.billingclient.api.a_2 billingResult) {

        BillingManager billingManager = (BillingManager)this.owner;
        xg.j_2.f(billingManager, "this$0");
        xg.j_2.f(billingResult, "billingResult");
        int code = billingResult.a;
        String responseName;
        // Maps the billing response code to a name used for lastError and the failure event. Codes
        // not listed, such as 9, become the empty string.
        switch (code) {
            case -2:
                responseName = "FEATURE_NOT_SUPPORTED";
                break;
            case -1:
                responseName = "SERVICE_DISCONNECTED";
                break;
            case 0:
                responseName = "OK";
                break;
            case 1:
                responseName = "USER_CANCELED";
                break;
            case 2:
                responseName = "SERVICE_UNAVAILABLE";
                break;
            case 3:
                responseName = "BILLING_UNAVAILABLE";
                break;
            case 4:
                responseName = "ITEM_UNAVAILABLE";
                break;
            case 5:
                responseName = "DEVELOPER_ERROR";
                break;
            case 6:
                responseName = "ERROR";
                break;
            case 7:
                responseName = "ITEM_ALREADY_OWNED";
                break;
            case 8:
                responseName = "ITEM_NOT_OWNED";
                break;
            case 12:
                responseName = "NETWORK_ERROR";
                break;
            default:
                responseName = "";
        }
        AppController appController = billingManager.appController;
        // Code 0 sets isPremium to true, emits purchaseAcknowledged and updates PremiumStatus from
        // the isPremium and isSubscribed values. Any other code stores the name in lastError and
        // emits purchaseFailed with it.
        if (code == 0) {
            EventEmitter.emit(billingManager.purchaseAcknowledged, appController, jg.x_2.a);
            Boolean premium = Boolean.TRUE;
            kh.o0_2 isPremium = billingManager.isPremium;
            isPremium.setValue(premium);
            PremiumStatus.update((Boolean)isPremium.getValue(), (Boolean)billingManager.isSubscribed.getValue());
            zi.a_2.a.a("isPremium=" + isPremium.getValue() + " (acknowledgePurchaseResponseCallback)");
        } else {
            billingManager.lastError = responseName;
            EventEmitter.emit(billingManager.purchaseFailed, appController, responseName);
        }
    }

    @Override
    public final Object e(h9.g_2 it) {
        h9.h_2 completionSource = (h9.h_2)this.owner;
        // Read only for its class-loading side effect.
        ExecutorService executor = yb.r0_2.a;
        // On success h() is handed to c(), and on failure g() is handed to b(). A task that
        // reports neither leaves the source untouched.
        if (it.k()) {
            completionSource.c(it.h());
        } else if (it.g() != null) {
            completionSource.b(it.g());
        }

        return null;
    }

    @Override
    public final void f(jh0 rewardItem) {
        EncodeAdLoaderFragment fragment = (EncodeAdLoaderFragment)this.owner;
        xg.j_2.f(fragment, "this$0");
        String rewardType = null;
        c00 rewardSource = (c00)rewardItem.x;
        if (rewardSource != null) {
           // The reward type feeds only the log line, so a RemoteException is logged and
           // rewardType stays null while the reward is still counted.
           try {
              // d() declares no checked exception; this keeps the RemoteException handler legal.
              if (false) {
                 throw (RemoteException) null;
              }
              rewardType = rewardSource.d();
           } catch (RemoteException e) {
              o30.h("Could not forward getType to RewardItem", e);
           }
        }

        zi.a_2.a.a("onUserEarnedReward() type=" + rewardType + " amount=" + rewardItem.b());
        EncodeAdLoaderVm vm = fragment.getAdLoaderVm();
        // Amounts add up across rewards in the view model rather than replacing the previous
        // value.
        vm.rewardAmount += rewardItem.b();
    }
}
