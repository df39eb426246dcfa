/*
 * Binds the simple audio editing screen to a SimpleEditAudioVm and to six included layout
 * bindings. Four view model flows are observed on slots 0 to 3: three booleans show or hide
 * notices, and the export status picks which cards and button appear. A new view model passes its
 * notice items, ad view model and itself down to the includes, and each pass ends by running
 * theirs. Taps on both cards open the audio picker for the current track, while the select button
 * asks the view model to update the audio editor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

import androidx.lifecycle.LifecycleOwner;
import app.ui.WatchVideoAndHideAdsVm;
import app.trackitems.CrashNoticeItem;
import app.trackitems.RenderNoticeTrackItem;
import app.trackitems.ServiceKilledTrackItem;
import app.billing.BindingAdaptersKt;
import audio.AudioEditState;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import databinding.ViewDataBindingKtx;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SimpleEditAudioBinding4 extends SimpleEditAudioBaseBinding implements ClickListener.ClickCallback {
    /**
     * Tells mapBindings which included layouts sit inside which parent view and which slots they
     * fill. It is set up in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final ClickListener cardListener;
    public final SimpleEditAudioBinding audioFileBinding;
    /**
     * Bits 1, 2, 4 and 8 mark observation slots 0 to 3, 16 a new view model and 32 a full
     * invalidation. Every access happens under the instance lock.
     */
    public long dirtyFlags;
    public final MaterialCardView fileSelectedCard;
    public final SimpleEditAudioBinding2 fileNotSelectedBinding;
    public final MaterialCardView fileSelectedCardSecond;
    public final ClickListener pickerListener;
    public final Button selectButton;
    public final ClickListener selectListener;
    public final SelectBinding watchVideoAndHideAds;
    public final ActionButtonBinding trackCrashNotice;
    public final ActionButtonBinding2 trackServiceKilledNotice;
    public final ButtonBinding trackRenderNotice;

    public SimpleEditAudioBinding4(DataBindingComponent binding, View root) {
        // Eleven slots: 0 to 4 are tagged views and 5 to 10 are included layout bindings, as
        // listed in INCLUDES.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 11, INCLUDES, null));
    }

    // The views are mapped once and the root scroll view goes to the superclass.
    private SimpleEditAudioBinding4(DataBindingComponent binding, View root, Object[] objects) {
        super(binding, root, (ScrollView) objects[0]);
        // All bits are set until invalidateAll at the end of the constructor replaces them with
        // 32.
        this.dirtyFlags = -1L;
        ((LinearLayout) objects[1]).setTag(null);
        // Each included binding is linked to this parent with setContainedBinding. The null check
        // skips the link when a slot was not filled.
        ActionButtonBinding holderTrackCrashNoticeBinding = (ActionButtonBinding) objects[5];
        this.trackCrashNotice = holderTrackCrashNoticeBinding;
        if (holderTrackCrashNoticeBinding != null) {
            setContainedBinding(holderTrackCrashNoticeBinding);
        }
        ActionButtonBinding2 holderTrackServiceKilledNoticeBinding = (ActionButtonBinding2) objects[6];
        this.trackServiceKilledNotice = holderTrackServiceKilledNoticeBinding;
        if (holderTrackServiceKilledNoticeBinding != null) {
            setContainedBinding(holderTrackServiceKilledNoticeBinding);
        }
        ButtonBinding holderTrackRenderNoticeBinding = (ButtonBinding) objects[7];
        this.trackRenderNotice = holderTrackRenderNoticeBinding;
        if (holderTrackRenderNoticeBinding != null) {
            setContainedBinding(holderTrackRenderNoticeBinding);
        }
        SelectBinding watchVideoAndHideAdsBinding = (SelectBinding) objects[10];
        this.watchVideoAndHideAds = watchVideoAndHideAdsBinding;
        if (watchVideoAndHideAdsBinding != null) {
            setContainedBinding(watchVideoAndHideAdsBinding);
        }
        // The card in slot 2 hosts the file_not_selected include from slot 8, and the card in slot
        // 3 hosts the simple_edit_audio_file include from slot 9.
        MaterialCardView mCard = (MaterialCardView) objects[2];
        this.fileSelectedCard = mCard;
        mCard.setTag(null);
        SimpleEditAudioBinding2 simpleAudioFileNotSelectedBinding = (SimpleEditAudioBinding2) objects[8];
        this.fileNotSelectedBinding = simpleAudioFileNotSelectedBinding;
        if (simpleAudioFileNotSelectedBinding != null) {
            setContainedBinding(simpleAudioFileNotSelectedBinding);
        }
        MaterialCardView mCard2 = (MaterialCardView) objects[3];
        this.fileSelectedCardSecond = mCard2;
        mCard2.setTag(null);
        SimpleEditAudioBinding simpleAudioFileBinding = (SimpleEditAudioBinding) objects[9];
        this.audioFileBinding = simpleAudioFileBinding;
        if (simpleAudioFileBinding != null) {
            setContainedBinding(simpleAudioFileBinding);
        }
        Button button = (Button) objects[4];
        this.selectButton = button;
        button.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // ClickListener ids are 1 for the first card, 2 for the second card and 3 for the select
        // button; onClick branches on them.
        this.selectListener = new ClickListener(this, 2);
        this.cardListener = new ClickListener(this, 1);
        this.pickerListener = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Slot 2 (showCrashReport) sets bit 4 for field id 0 only; any other id returns false.
     */
    public final boolean onFieldChangedTwo(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (showPreviewSettings) maps to bit 1.
     */
    public final boolean onFieldChangedZero(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (exportStatus) maps to bit 2.
     */
    public final boolean onFieldChangedOne(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    SimpleEditAudioVm simpleAudioVm = this.simpleAudioVm;
                    if (simpleAudioVm != null) {
                        simpleAudioVm.updateAudioEditor();
                    }
                }
            } else {
                SimpleEditAudioVm simpleAudioVm2 = this.simpleAudioVm;
                if (simpleAudioVm2 != null) {
                    int index = simpleAudioVm2.getMediator().getTrackState().track.id;
                    simpleAudioVm2.getPl().navigateWithIndex(R.id.action_to_audio_picker, index);
                }
            }
        } else {
            SimpleEditAudioVm simpleAudioVm3 = this.simpleAudioVm;
            if (simpleAudioVm3 != null) {
                int index = simpleAudioVm3.getMediator().getTrackState().track.id;
                simpleAudioVm3.getPl().navigateWithIndex(R.id.action_to_audio_picker, index);
            }
        }
    }

    @Override
    public final void executeBindings() {
        boolean zU;
        AudioEditState.ExportStatus audioExportStatus;
        WatchVideoAndHideAdsVm watchVideoAndHideAdsVm;
        ServiceKilledTrackItem simpleAudioServiceKilledTrackItem;
        RenderNoticeTrackItem simpleAudioRenderNoticeTrackItem;
        CrashNoticeItem simpleAudioCrashNoticeTrackItem;
        boolean zU4;
        int i;
        int i3;
        int i4;
        boolean z;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimpleEditAudioVm simpleAudioVm = this.simpleAudioVm;
        // 63 covers all six flag bits. The branch bits ORed into j below (64 and up) are added
        // only inside this block.
        if ((63 & j) != 0) {
            // 48 = 16 + 32, so the handler items and the ad view model are taken from the view
            // model only when it changed or on a full pass. Without a view model they stay null.
            if ((j & 48) != 0 && simpleAudioVm != null) {
                watchVideoAndHideAdsVm = simpleAudioVm.stateLoader;
                simpleAudioServiceKilledTrackItem = simpleAudioVm.serviceKilledHandler;
                simpleAudioRenderNoticeTrackItem = simpleAudioVm.previewSettingsHandler;
                simpleAudioCrashNoticeTrackItem = simpleAudioVm.crashReportHandler;
            } else {
                watchVideoAndHideAdsVm = null;
                simpleAudioServiceKilledTrackItem = null;
                simpleAudioRenderNoticeTrackItem = null;
                simpleAudioCrashNoticeTrackItem = null;
            }
            // 49 = 32 + 16 + 1, for showPreviewSettings.
            long j2 = j & 49;
            if (j2 != 0) {
                MutableStateFlow observableValue = simpleAudioVm != null ? simpleAudioVm.showPreviewSettings : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableValue);
                boolean zU3 = ViewDataBinding.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);
                if (j2 != 0) {
                    // Records which branch was taken in high bits of the local j. Of these bits,
                    // only 64 is read later.
                    j |= zU3 ? 8192L : 4096L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The render notice is shown only when the
                // flag is true, and a missing flow unboxes to false, which hides it.
                i = zU3 ? 0 : 8;
            } else {
                i = 0;
            }
            long j3 = j & 50;
            if (j3 != 0) {
                MutableStateFlow observableValue2 = simpleAudioVm != null ? simpleAudioVm.exportStatus : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observableValue2);
                audioExportStatus = observableValue2 != null ? (AudioEditState.ExportStatus) observableValue2.getValue() : null;
                // With status Selected, only zU4 is true. With SampleAudio, z is true and zU
                // false. Any other status, including null, leaves zU true and the other two false.
                zU4 = audioExportStatus == AudioEditState.ExportStatus.Selected;
                zU = audioExportStatus != AudioEditState.ExportStatus.SampleAudio;
                z = audioExportStatus == AudioEditState.ExportStatus.SampleAudio;
                if (j3 != 0) {
                    // Bit 64 means the status is not Selected, and it gates the Error check below.
                    j |= zU4 ? 128L : 64L;
                }
            } else {
                audioExportStatus = null;
                zU4 = false;
                zU = false;
                z = false;
            }
            long j4 = j & 52;
            if (j4 != 0) {
                // Drives the crash notice's visibility; 52 = 32 + 16 + 4.
                MutableStateFlow observableValue3 = simpleAudioVm != null ? simpleAudioVm.showCrashReport : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observableValue3);
                boolean zU2 = ViewDataBinding.safeUnbox(observableValue3 != null ? (Boolean) observableValue3.getValue() : null);
                if (j4 != 0) {
                    j |= zU2 ? 2048L : 1024L;
                }
                i3 = zU2 ? 0 : 8;
            } else {
                i3 = 0;
            }
            long j5 = j & 56;
            if (j5 != 0) {
                // Drives the service-killed notice's visibility; 56 = 32 + 16 + 8.
                MutableStateFlow observableValue4 = simpleAudioVm != null ? simpleAudioVm.showServiceKilledDetails : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, observableValue4);
                boolean zU5 = ViewDataBinding.safeUnbox(observableValue4 != null ? (Boolean) observableValue4.getValue() : null);
                if (j5 != 0) {
                    j |= zU5 ? 512L : 256L;
                }
                i4 = zU5 ? 0 : 8;
            } else {
                i4 = 0;
            }
        } else {
            watchVideoAndHideAdsVm = null;
            zU = false;
            simpleAudioServiceKilledTrackItem = null;
            audioExportStatus = null;
            simpleAudioRenderNoticeTrackItem = null;
            simpleAudioCrashNoticeTrackItem = null;
            i = 0;
            zU4 = false;
            z = false;
            i4 = 0;
            i3 = 0;
        }
        // Checked only when the status is not Selected, since Selected already makes the select
        // button visible.
        boolean zU6 = (j & 64) != 0 ? audioExportStatus == AudioEditState.ExportStatus.Error : false;
        long j6 = j & 50;
        boolean zU7 = false;
        if (j6 != 0) {
            // The select button is visible for Selected or Error. With Error, zU4 is false, bit 64
            // is set and zU6 is true, so zU7 is true. With SampleAudio, both are false.
            zU7 = zU4 ? true : zU6;
        }
        if ((j & 52) != 0) {
            this.trackCrashNotice.getRoot().setVisibility(i3);
        }
        // On a new view model or a full pass, each include receives its item or view model. Both
        // file layouts get the same view model.
        if ((j & 48) != 0) {
            this.trackCrashNotice.setItem(simpleAudioCrashNoticeTrackItem);
            this.trackServiceKilledNotice.setItem(simpleAudioServiceKilledTrackItem);
            this.trackRenderNotice.setItem(simpleAudioRenderNoticeTrackItem);
            this.watchVideoAndHideAds.setItemVm(watchVideoAndHideAdsVm);
            this.fileNotSelectedBinding.setVm(simpleAudioVm);
            this.audioFileBinding.setVm(simpleAudioVm);
        }
        if ((j & 56) != 0) {
            this.trackServiceKilledNotice.getRoot().setVisibility(i4);
        }
        if ((j & 49) != 0) {
            this.trackRenderNotice.getRoot().setVisibility(i);
        }
        // Bit 32 comes only from invalidateAll, so the click listeners are attached on full
        // passes, the first one included.
        if ((j & 32) != 0) {
            this.fileSelectedCard.setOnClickListener(this.cardListener);
            this.fileSelectedCardSecond.setOnClickListener(this.selectListener);
            this.selectButton.setOnClickListener(this.pickerListener);
        }
        // Reuses the exportStatus mask. With no view model the status is null, so the first card
        // gets false, the second true and the select button false.
        if (j6 != 0) {
            BindingAdaptersKt.bindVisibility(this.fileSelectedCard, z);
            BindingAdaptersKt.bindVisibility(this.fileSelectedCardSecond, zU);
            BindingAdaptersKt.bindVisibility(this.selectButton, zU7);
        }
        // Runs every include's pending bindings on each pass, whatever bits were set here, so
        // changes the includes observe themselves are applied too.
        executeBindingsOn(this.trackCrashNotice);
        executeBindingsOn(this.trackServiceKilledNotice);
        executeBindingsOn(this.trackRenderNotice);
        executeBindingsOn(this.fileNotSelectedBinding);
        executeBindingsOn(this.audioFileBinding);
        executeBindingsOn(this.watchVideoAndHideAds);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.trackCrashNotice.hasPendingBindings()) {
            return true;
        }
        if (this.trackServiceKilledNotice.hasPendingBindings()) {
            return true;
        }
        if (this.trackRenderNotice.hasPendingBindings()) {
            return true;
        }
        if (this.fileNotSelectedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.audioFileBinding.hasPendingBindings()) {
            return true;
        }
        return this.watchVideoAndHideAds.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        // Sets only the full bit here, then invalidates every include before making a single
        // rebind request.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.trackCrashNotice.invalidateAll();
        this.trackServiceKilledNotice.invalidateAll();
        this.trackRenderNotice.invalidateAll();
        this.fileNotSelectedBinding.invalidateAll();
        this.audioFileBinding.invalidateAll();
        this.watchVideoAndHideAds.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onFieldChangedZero(i2);
            case 1:
                return onFieldChangedOne(i2);
            case 2:
                return onFieldChangedTwo(i2);
            case 3:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.trackCrashNotice.setLifecycleOwner(lifecycleOwner);
        this.trackServiceKilledNotice.setLifecycleOwner(lifecycleOwner);
        this.trackRenderNotice.setLifecycleOwner(lifecycleOwner);
        this.fileNotSelectedBinding.setLifecycleOwner(lifecycleOwner);
        this.audioFileBinding.setLifecycleOwner(lifecycleOwner);
        this.watchVideoAndHideAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(SimpleEditAudioVm simpleEditAudioVm) {
        this.simpleAudioVm = simpleEditAudioVm;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    static {
        // Eleven entries, to match mapBindings. Index 1 (the LinearLayout) holds four includes at
        // slots 5, 6, 7 and 10; index 2 holds one at slot 8; index 3 holds one at slot 9.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"holder_track_crash_notice", "holder_track_service_killed_notice", "holder_track_render_notice", "watch_video_and_hide_ads"}, new int[]{5, 6, 7, 10}, new int[]{R.layout.holder_track_crash_notice, R.layout.holder_track_service_killed_notice, R.layout.holder_track_render_notice, R.layout.watch_video_and_hide_ads});
        includedLayouts.setIncludes(2, new String[]{"simple_edit_audio_file_not_selected"}, new int[]{8}, new int[]{R.layout.simple_edit_audio_file_not_selected});
        includedLayouts.setIncludes(3, new String[]{"simple_edit_audio_file"}, new int[]{9}, new int[]{R.layout.simple_edit_audio_file});
    }
}
