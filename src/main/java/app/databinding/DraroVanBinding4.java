/*
 * Binds the encoder settings screen: a back button, a progress bar, a scrolling content area, and
 * two buttons that show the video and audio encoder summaries and open radio-choice menus of
 * encoders. h reads three flows from the view model (load state, audio summary, video summary). It
 * shows the progress bar while loading and the content once ready. Dirty bits are 1 load state, 2
 * audio summary, 4 video summary, 8 view model and 16 full pass, and q maps each observed flow's
 * local id to its bit. Clicks go through onClick, which branches on the id each ClickListener was
 * built with and hands popup menus or navigation to the view model's AppController.
 */
package app.databinding;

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
import app.callback.ClickListener;
import app.encoder.EncoderInfo;
import app.drarovan.EncoderNameChangeListener;
import app.drarovan.EncoderNameSelectListener;

import kotlin.collections.CollectionsKt;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;

import java.util.ArrayList;
import java.util.Collection;

public final class DraroVanBinding4 extends AbstractDraroVanBinding implements ClickListener.Listener {
    /**
     * Maps the scrollContents id to slot 6 of the bindings array built in the constructor.
     */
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

    public DraroVanBinding4(d1.e_2 bindingComponent, View view) {
        // Seven slots: 0 the root, 1 the back button, 2 the progress bar, 3 the scroll view
        // (handed to the parent constructor), 4 the video button, 5 the audio button, and 6 the
        // scrollContents layout.
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private DraroVanBinding4(d1.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ScrollView) bindings[3]);
        // -1 sets every bit, so nothing is skipped before the first full pass.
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
        view.setTag(R.id.dataBinding, this);
        // The ids 3, 1 and 2 are the ones onClick branches on: 1 goes back, 2 opens the video
        // encoder menu and 3 opens the audio encoder menu.
        this.audioEncoderListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);
        this.videoEncoderListener = new ClickListener(this, 2);
        n();
    }

    /**
     * Handles changes from the load state flow (local id 0). Only fieldId 0 marks bit 1, and other
     * ids are ignored.
     */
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
    public final void onClick(View view, int sourceId) {
        // Id 1 goes back, id 2 builds the video menu, and any other id reaches the audio menu only
        // if it equals 3. Otherwise the click does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    DraroVanVm draroVanVm = this.viewModel;
                    if (draroVanVm != null) {
                        EncoderPresetProbe encoderInfoCollector = draroVanVm.encoderInfoCollector;
                        // The current audio encoder name decides which menu row starts checked.
                        String selectedEncoder = encoderInfoCollector.getAudioEncoder();
                        ArrayList menuItems = new ArrayList<>();
                        ArrayList encoders = new ArrayList<>();
                        // An entry with an empty name is added first as the auto-detect choice, so
                        // row 0 always means auto and preset i lands at row i+1. Example: presets
                        // A and B with current encoder B give rows 0 auto, 1 A and 2 B, with row 2
                        // checked. An empty current name checks row 0 instead.
                        encoders.add(new EncoderInfo(""));
                        encoders.addAll((Collection) draroVanVm.getAudioPresetList());
                        AppController appController = draroVanVm.appController;
                        String autoDetect = appController.getString(R.string.auto_detect);
                        EncoderPresetProbe collector = draroVanVm.encoderInfoCollector;
                        // The auto row's label also names the encoder that detection reports, in
                        // parentheses after the auto-detect string.
                        String autoDetectLabel = autoDetect + " (" + collector.getAudioEncoderName() + ")";
                        int index = 0;
                        for (Object item : encoders) {
                            int nextIndex = index + 1;
                            // Guards the counter against wrapping past Integer.MAX_VALUE.
                            // throwIndexOverflow throws, so the throw after it is never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            EncoderInfo encoder = (EncoderInfo) item;
                            Context context = appController.context;
                            boolean isAuto = kotlin.jvm.internal.Intrinsics.areEqual(encoder.getName(), "");
                            String encoderName = encoder.getName();
                            String label = isAuto ? autoDetectLabel : encoderName;
                            // Rows are matched by name, so every row whose name equals the
                            // selected name is checked. With distinct names, that is one row.
                            boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(selectedEncoder, encoderName);
                            menuItems.add(new PopupMenuItem(context, index, label, "", "", 0, selected));
                            index = nextIndex;
                        }
                        ChoiceType choiceType = ChoiceType.Radio;
                        Context context = appController.context;
                        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(draroVanVm);
                        // The listener receives the same encoders list the rows were built from,
                        // so row indexes and list positions line up.
                        EncoderNameChangeListener listener = new EncoderNameChangeListener(draroVanVm, encoders);
                        // The menu runs in the view model's coroutine scope, is titled with the
                        // audio encoder string, and gets two empty lists for its remaining
                        // arguments.
                        appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, menuItems, R.string.audio_encoder, CollectionsKt.emptyList(), CollectionsKt.emptyList(), listener));
                    }
                }
            } else {
                // Same construction as the audio branch. It reads the video encoder, the video
                // preset list and the video detection name instead, and it uses
                // EncoderNameSelectListener.
                DraroVanVm draroVanVm = this.viewModel;
                if (draroVanVm != null) {
                    EncoderPresetProbe encoderInfoCollector = draroVanVm.encoderInfoCollector;
                    String selectedEncoder = encoderInfoCollector.getVideoEncoder();
                    ArrayList menuItems = new ArrayList<>();
                    ArrayList encoders = new ArrayList<>();
                    encoders.add(new EncoderInfo(""));
                    encoders.addAll((Collection) draroVanVm.getVideoPresetList());
                    AppController appController = draroVanVm.appController;
                    String autoDetect = appController.getString(R.string.auto_detect);
                    EncoderPresetProbe collector = draroVanVm.encoderInfoCollector;
                    String autoDetectLabel = autoDetect + " (" + collector.getVideoEncoderName() + ")";
                    int index = 0;
                    for (Object item : encoders) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        EncoderInfo encoder = (EncoderInfo) item;
                        Context context = appController.context;
                        boolean isAuto = kotlin.jvm.internal.Intrinsics.areEqual(encoder.getName(), "");
                        String encoderName = encoder.getName();
                        String label = isAuto ? autoDetectLabel : encoderName;
                        boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(selectedEncoder, encoderName);
                        menuItems.add(new PopupMenuItem(context, index, label, "", "", 0, selected));
                        index = nextIndex;
                    }
                    ChoiceType choiceType = ChoiceType.Radio;
                    Context context = appController.context;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(draroVanVm);
                    EncoderNameSelectListener listener = new EncoderNameSelectListener(draroVanVm, encoders);
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, menuItems, R.string.video_encoder, CollectionsKt.emptyList(), CollectionsKt.emptyList(), listener));
                }
            }
        } else {
            DraroVanVm draroVanVm = this.viewModel;
            if (draroVanVm != null) {
                AppController appController = draroVanVm.appController;
                // Navigation happens only when both the view model and its AppController exist.
                // Otherwise the back click is dropped.
                if (appController != null) {
                    appController.navigate(R.id.action_back, null, null);
                }
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DraroVanVm draroVanVm = this.viewModel;
        boolean ready;
        boolean loading;
        SpannableStringBuilder audioSummary;
        SpannableStringBuilder videoSummary;
        // Mask 31 covers any of the five bits. When none is set, every computed value keeps its
        // default, and the guarded setters below skip anyway.
        if ((31 & dirtyFlags) != 0) {
            // Mask 25 is load state, view model or full pass. Masks 26 and 28 are the same with
            // the audio or video summary bit instead, so a new view model re-reads all three
            // flows.
            if ((dirtyFlags & 25) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow loadStateFlow;
                if (draroVanVm != null) {
                    loadStateFlow = draroVanVm.loadState;
                } else {
                    loadStateFlow = null;
                }
                // Ids 0, 1 and 2 used here are the local field ids that q maps to bits 1, 2 and 4.
                d1.o_2.a(this, 0, loadStateFlow);
                DraroVanVm.LoadState loadState;
                if (loadStateFlow != null) {
                    loadState = (DraroVanVm.LoadState) loadStateFlow.getValue();
                } else {
                    loadState = null;
                }
                // At most one of loading and ready is true. Any other state, a null flow or a null
                // view model leaves both false.
                loading = loadState == DraroVanVm.LoadState.Loading;
                ready = loadState == DraroVanVm.LoadState.Ready;
            } else {
                loading = false;
                ready = false;
            }
            if ((dirtyFlags & 26) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow audioSummaryFlow;
                if (draroVanVm != null) {
                    audioSummaryFlow = draroVanVm.audioSummary;
                } else {
                    audioSummaryFlow = null;
                }
                d1.o_2.a(this, 1, audioSummaryFlow);
                if (audioSummaryFlow != null) {
                    audioSummary = (SpannableStringBuilder) audioSummaryFlow.getValue();
                } else {
                    audioSummary = null;
                }
            } else {
                audioSummary = null;
            }
            if ((dirtyFlags & 28) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow videoSummaryFlow;
                if (draroVanVm != null) {
                    videoSummaryFlow = draroVanVm.videoSummary;
                } else {
                    videoSummaryFlow = null;
                }
                d1.o_2.a(this, 2, videoSummaryFlow);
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
        // Bit 16 comes only from n(), so the click listeners are attached on a full pass.
        if ((16 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.videoEncoderButton.setOnClickListener(this.videoEncoderListener);
            this.audioEncoderButton.setOnClickListener(this.audioEncoderListener);
        }
        if ((dirtyFlags & 25) != 0) {
            // The progress bar and the content are driven by different states, so both never
            // receive true together.
            BindingAdaptersKt.bindVisibility(this.progressIndicator, loading);
            BindingAdaptersKt.bindVisibility(this.scrollView, ready);
        }
        if ((dirtyFlags & 28) != 0) {
            // When the view model or flow is missing, a null summary is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoEncoderButton, videoSummary);
        }
        if ((dirtyFlags & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioEncoderButton, audioSummary);
        }
    }

    @Override
    public final boolean l() {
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
    public final void n() {
        synchronized (this) {
            // Replaces all bits with 16. Every mask in h (16, 25, 26, 28, 31) includes it, so the
            // next pass rebuilds the whole screen.
            this.mDirtyFlags = 16;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                kotlinx.coroutines.flow.StateFlow videoSummaryFlow = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            kotlinx.coroutines.flow.StateFlow audioSummaryFlow = (kotlinx.coroutines.flow.StateFlow) object;
            return onSummaryChanged(fieldId);
        }
        kotlinx.coroutines.flow.StateFlow loadStateFlow = (kotlinx.coroutines.flow.StateFlow) object;
        return onStateChanged(fieldId);
    }

    @Override
    public final void setViewModel(DraroVanVm draroVanVm) {
        this.viewModel = draroVanVm;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model re-reads all three flows on the
            // next pass.
            this.mDirtyFlags |= 8;
        }
        f(13);
        s();
    }

    /**
     * Handles the audio summary flow (local id 1). It sets bit 2 for fieldId 0 only.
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
