package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.billing.prefs.EncoderPresetProbe;
import callback.ClickListener;
import app.encoder.EncoderInfo;
import app.drarovan.AudioEncoderSelectListener;
import app.drarovan.VideoEncoderSelectListener;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Binding for the encoder settings screen. Dirty bits: 1 load state, 2 audio summary, 4 video
 * summary, 8 view model, 16 one-time listener setup.
 */
public final class DraroVanBinding4 extends AbstractDraroVanBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final Button audioEncoderButton;
    public final ClickListener audioEncoderListener;
    public final Button backButton;
    public final ClickListener backListener;
    public long mDirtyFlags;
    public final LinearProgressIndicator progressIndicator;
    public final Button videoEncoderButton;
    public final ClickListener videoEncoderListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollContents, 6);
    }

    public DraroVanBinding4(DataBindingComponent bindingComponent, View view) {
        // The layout has seven view slots. Slot 6 is found by id rather than by tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DraroVanBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the scroll view, which the base class holds as scrollView.
        super(bindingComponent, view, (ScrollView) bindings[3]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        LinearLayout linearLayout2 = (LinearLayout) bindings[0];
        linearLayout2.setTag(null);
        Button button = (Button) bindings[1];
        this.backButton = button;
        button.setTag(null);
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) bindings[2];
        this.progressIndicator = linearProgressIndicator;
        linearProgressIndicator.setTag(null);
        Button button2 = (Button) bindings[4];
        this.videoEncoderButton = button2;
        button2.setTag(null);
        Button button3 = (Button) bindings[5];
        this.audioEncoderButton = button3;
        button3.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        // The number passed with each listener is the source id that onClick switches on: 1 back,
        // 2 video encoder, 3 audio encoder.
        this.audioEncoderListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);
        this.videoEncoderListener = new ClickListener(this, 2);
        invalidateAll();
    }

    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    DraroVanVm draroVanVm = this.viewModel;
                    if (draroVanVm != null) {
                        EncoderPresetProbe encoderInfoCollector = draroVanVm.getEncoderInfoCollector();
                        String selectedEncoder = encoderInfoCollector.getAudioEncoder();
                        ArrayList menuItems = new ArrayList<>();
                        ArrayList encoders = new ArrayList<>();
                        // An encoder with an empty name is placed first and stands for
                        // auto-detect. Because of this, menu index n maps to encoders.get(n), and
                        // the selection listener receives that same list.
                        encoders.add(new EncoderInfo(""));
                        encoders.addAll((Collection) draroVanVm.getAudioPresetList());
                        AppController appController = draroVanVm.getAppController();
                        String autoDetect = appController.getStringRes(R.string.auto_detect);
                        EncoderPresetProbe collector = draroVanVm.getEncoderInfoCollector();
                        // For example, a default of "X" gives the label "<auto_detect> (X)".
                        String autoDetectLabel = autoDetect + " (" + collector.defaultAudioEncoder + ")";
                        int index = 0;
                        for (Object item : encoders) {
                            int nextIndex = index + 1;
                            // The index can only go negative if the int counter overflows, which
                            // stops the loop.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            EncoderInfo encoder = (EncoderInfo) item;
                            Context context = appController.getContext();
                            boolean isAuto = Intrinsics.areEqual(encoder.getName(), "");
                            String encoderName = encoder.getName();
                            String label = isAuto ? autoDetectLabel : encoderName;
                            // A radio item is marked as selected when its name equals the stored
                            // encoder. An empty stored value therefore selects auto-detect.
                            boolean selected = Intrinsics.areEqual(selectedEncoder, encoderName);
                            menuItems.add(new PopupMenuItem(context, index, label, "", "", 0, selected));
                            index = nextIndex;
                        }
                        ChoiceType choiceType = ChoiceType.Radio;
                        Context context = appController.getContext();
                        CoroutineScope scope = ViewModelKt.getViewModelScope(draroVanVm);
                        AudioEncoderSelectListener listener = new AudioEncoderSelectListener(draroVanVm, encoders);
                        // The popup is tied to the view model's coroutine scope, so it ends when
                        // that scope ends.
                        appController.showPopup(new PopupMenuController(choiceType, context, scope, menuItems, R.string.audio_encoder, CollectionsKt.emptyList(), CollectionsKt.emptyList(), listener));
                    }
                }
            } else {
                DraroVanVm draroVanVm = this.viewModel;
                if (draroVanVm != null) {
                    EncoderPresetProbe encoderInfoCollector = draroVanVm.getEncoderInfoCollector();
                    String selectedEncoder = encoderInfoCollector.getVideoEncoder();
                    ArrayList menuItems = new ArrayList<>();
                    ArrayList encoders = new ArrayList<>();
                    encoders.add(new EncoderInfo(""));
                    encoders.addAll((Collection) draroVanVm.getVideoPresetList());
                    AppController appController = draroVanVm.getAppController();
                    String autoDetect = appController.getStringRes(R.string.auto_detect);
                    EncoderPresetProbe collector = draroVanVm.getEncoderInfoCollector();
                    String autoDetectLabel = autoDetect + " (" + collector.defaultVideoEncoder + ")";
                    int index = 0;
                    for (Object item : encoders) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EncoderInfo encoder = (EncoderInfo) item;
                        Context context = appController.getContext();
                        boolean isAuto = Intrinsics.areEqual(encoder.getName(), "");
                        String encoderName = encoder.getName();
                        String label = isAuto ? autoDetectLabel : encoderName;
                        boolean selected = Intrinsics.areEqual(selectedEncoder, encoderName);
                        menuItems.add(new PopupMenuItem(context, index, label, "", "", 0, selected));
                        index = nextIndex;
                    }
                    ChoiceType choiceType = ChoiceType.Radio;
                    Context context = appController.getContext();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(draroVanVm);
                    VideoEncoderSelectListener listener = new VideoEncoderSelectListener(draroVanVm, encoders);
                    appController.showPopup(new PopupMenuController(choiceType, context, scope, menuItems, R.string.video_encoder, CollectionsKt.emptyList(), CollectionsKt.emptyList(), listener));
                }
            }
        } else {
            DraroVanVm draroVanVm = this.viewModel;
            if (draroVanVm != null) {
                AppController appController = draroVanVm.getAppController();
                if (appController != null) {
                    // Back navigates only when a view model and its controller are both present.
                    appController.navigate(R.id.action_back, null, null);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DraroVanVm draroVanVm = this.viewModel;
        boolean ready;
        boolean loading;
        SpannableStringBuilder audioSummary;
        SpannableStringBuilder videoSummary;
        // 31 covers every bit. If none is set, all values fall back to their defaults.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                MutableStateFlow loadStateFlow;
                if (draroVanVm != null) {
                    loadStateFlow = draroVanVm.getLoadState();
                } else {
                    loadStateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadStateFlow);
                DraroVanVm.LoadState loadState;
                if (loadStateFlow != null) {
                    loadState = (DraroVanVm.LoadState) loadStateFlow.getValue();
                } else {
                    loadState = null;
                }
                // Loading and Ready each drive one view. Any other state, or null, hides both the
                // progress bar and the content.
                loading = loadState == DraroVanVm.LoadState.Loading;
                ready = loadState == DraroVanVm.LoadState.Ready;
            } else {
                loading = false;
                ready = false;
            }
            if ((dirtyFlags & 26) != 0) {
                MutableStateFlow audioSummaryFlow;
                if (draroVanVm != null) {
                    audioSummaryFlow = draroVanVm.audioSummary;
                } else {
                    audioSummaryFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, audioSummaryFlow);
                if (audioSummaryFlow != null) {
                    audioSummary = (SpannableStringBuilder) audioSummaryFlow.getValue();
                } else {
                    audioSummary = null;
                }
            } else {
                audioSummary = null;
            }
            if ((dirtyFlags & 28) != 0) {
                MutableStateFlow videoSummaryFlow;
                if (draroVanVm != null) {
                    videoSummaryFlow = draroVanVm.videoSummary;
                } else {
                    videoSummaryFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, videoSummaryFlow);
                if (videoSummaryFlow != null) {
                    videoSummary = (SpannableStringBuilder) videoSummaryFlow.getValue();
                } else {
                    videoSummary = null;
                }
            } else {
                videoSummary = null;
            }
        } else {
            audioSummary = null;
            loading = false;
            videoSummary = null;
            ready = false;
        }
        if ((16 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.videoEncoderButton.setOnClickListener(this.videoEncoderListener);
            this.audioEncoderButton.setOnClickListener(this.audioEncoderListener);
        }
        // Mask 25 is load state, view model and setup.
        if ((dirtyFlags & 25) != 0) {
            BindingAdaptersKt.bindVisibility(this.progressIndicator, loading);
            BindingAdaptersKt.bindVisibility(this.scrollView, ready);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.videoEncoderButton, videoSummary);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.audioEncoderButton, audioSummary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.mDirtyFlags == 0) {
                    return false;
                }
                return true;
            } catch (Throwable th) {
                while (true) {
                    throw th;
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                StateFlow videoSummaryFlow = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            StateFlow audioSummaryFlow = (StateFlow) object;
            return onSummaryChanged(fieldId);
        }
        StateFlow loadStateFlow = (StateFlow) object;
        return onStateChanged(fieldId);
    }

    @Override
    public final void setViewModel(DraroVanVm draroVanVm) {
        this.viewModel = draroVanVm;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * The audio summary observable maps to dirty bit 2.
     */
    public final boolean onSummaryChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
}
