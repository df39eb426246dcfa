/*
 * Binds a dialog layout to a DraroVanVm. The vm's title StateFlow fills titleText, and two buttons
 * send clicks through ClickListener ids back into onCallbackClick. Bit 0x2 marks a new vm, bit 0x1
 * a title change reported through onFieldChange, and bit 0x4 a full rebind; executeBindings reads
 * and clears these bits and updates only what they cover. The id-1 click dismisses the vm once.
 * The id-2 click logs and records codec descriptions, then opens the ad loader or queues a
 * StartEncodeTask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.prefs.EncoderPresetProbe;
import app.binding.ClickListener;
import app.encoder.EncoderInfo;
import app.drarovan.StartEncodeTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.BR;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DraroVanBinding3 extends DraroVanBinding2 implements ClickListener.Listener {
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array. The
     * constructor passes slots 4 and 7 on to the base as the card and the frame; slots 5 and 6 are
     * only located.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.cardConstraintLayout, 5);
        sViewsWithIds.put(R.id.label_file_size, 6);
        sViewsWithIds.put(R.id.dummy, 7);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Made with source id 1 and attached to okButton, so a click there comes back as
     * onCallbackClick(view, 1); mCallback14 uses id 2 and is attached to cancelButton.
     */
    public final ClickListener mCallback13;
    public final ClickListener mCallback14;
    /** The vm that the clicks and executeBindings read; setVm also stores it in the abstract's vm. */
    public DraroVanVm mVm;

    public DraroVanBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 covers indices 0 through 7, which the constructor and sViewsWithIds
        // use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DraroVanBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (MaterialCardView) bindings[4]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[1]
                );
        // Clears the tags used to find the views in mapBindings; setRootTag then ties the root
        // view to this binding.
        this.okButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickListener(this, 1);
        mCallback14 = new ClickListener(this, 2);
        // The dirty flags start with every bit set, and invalidateAll narrows them to 0x4, so the
        // first pass binds the title and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the vm's variable id, the same id setVm passes to notifyPropertyChanged. Any other
        // id returns false.
        if (13 == variableId) {
            setVm((DraroVanVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable DraroVanVm Vm) {
        this.mVm = Vm;
        // Both fields must hold the same vm: the clicks and executeBindings read mVm, while the
        // base class holds vm.
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 falls under the 0x7 mask, so the next pass re-registers against the new vm's
            // title flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleState(fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitleState(int fieldId) {
        // Only a BR._all notification counts. It marks bit 0x1 so the title is re-read, and
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                // A local copy keeps the whole click on one vm; with no vm the click does nothing.
                DraroVanVm vm = mVm;
                if (vm != null) {
                    MutableStateFlow<Boolean> dismissed = vm.getDismissed();
                    // The dismissed flag lets dismiss run only once: after the first click sets it
                    // to TRUE, later clicks do nothing until it turns false again.
                    if (!dismissed.getValue()) {
                        vm.dismiss();
                        dismissed.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                DraroVanVm vm = mVm;
                if (vm != null) {
                    EncoderPresetProbe videoCollector = vm.getEncoderInfoCollector();
                    List<EncoderInfo> videoEncoders = videoCollector.getVideoPresets();
                    // Describes the selected video preset among the video presets, then the audio
                    // preset the same way. Both strings are logged and stored as Crashlytics
                    // custom keys.
                    String videoCodecsText = EncoderPresetProbe.Companion.describePresets(videoCollector.selectedVideoPreset(), videoCollector.getVideoEncoderName(), videoEncoders);
                    EncoderPresetProbe audioCollector = vm.getEncoderInfoCollector();
                    List<EncoderInfo> audioEncoders = audioCollector.getAudioPresets();
                    String audioCodecsText = EncoderPresetProbe.Companion.describePresets(audioCollector.selectedAudioPreset(), audioCollector.getAudioEncoderName(), audioEncoders);
                    logging.Logger logger = logging.Logger.logger;
                    logger.a(videoCodecsText);
                    logger.a(audioCodecsText);
                    FirebaseCrashlytics.getInstance().setCustomKey("codec_video", videoCodecsText);
                    FirebaseCrashlytics.getInstance().setCustomKey("codec_audio", audioCodecsText);
                    // Show the ad loader first unless ads are off or not needed
                    if (vm.getAdsEnabled().getValue() && !Boolean.TRUE.equals(vm.appController.premiumState.isPremium().getValue())) {
                        vm.navigate(R.id.action_encode_ad_loader);
                    } else {
                        // Posting to the main looper makes the encode task run after this click
                        // handler returns, not inside it.
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(new StartEncodeTask(vm));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // update sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitleStateValue = null;
        MutableStateFlow<String> vmTitleState = null;
        DraroVanVm vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    vmTitleState = vm.getTitleState();
                }

            // Moves local id 0 to the current title flow, or drops it when there is none; later
            // emissions reach onFieldChange case 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmTitleState);
                if (vmTitleState != null) {
                    vmTitleStateValue = vmTitleState.getValue();
                }
        }
        // Listeners are attached only on a full rebind, because the callbacks read mVm when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.okButton.setOnClickListener(mCallback13);
            this.cancelButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no vm or flow the value stays null, and the title text is cleared.
            TextViewBindingAdapter.setText(this.titleText, vmTitleStateValue);
        }
    }
}
