/*
 * Binds the simple caption details panel to a SimpleEditCaptionDetailsVm. A text input is kept in
 * two-way sync with the caption flow, a mute switch mirrors the loading flow, a history button's
 * visibility follows the shared history flag, and eight buttons each dispatch a navigation or
 * state action. Changes arrive as dirty bits: q sets bits 1, 2 and 4 for the three observed flows,
 * setViewModel sets bit 8 and n sets bit 16. h clears the bits under the lock and refreshes only
 * the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.search.SearchHistory;

public final class SimpleEditCaptionDetailsBinding extends AbstractSimpleCaptionDetailsBinding implements ClickListener.ClickHandler {
    /**
     * Maps ids of views that have no bound expression to their slots in the bound views array:
     * toggleGroup, isMuted and scrollView go to indices 10, 11 and 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button closeButton;
    public final ClickListener closeCallback;
    public final ClickListener colorCallback;
    public final Button colorButton;
    public final Button deleteButton;
    public final ClickListener deleteCallback;
    /**
     * Bit 1 tracks the history flag flow, bit 2 the loading flow, bit 4 the caption flow, bit 8 a
     * new view model and bit 16 a full rebind. It is guarded by the instance lock.
     */
    public long dirtyFlags;
    public final MaterialSwitch muteButton9;
    public final ClickListener muteCallback;
    // Writes text typed into the input back to the view model's caption
    public final d1.g_2 captionTextWatcher = new d1.g_2() {
        @Override
        public final void a() {
            SimpleEditCaptionDetailsBinding binding = SimpleEditCaptionDetailsBinding.this;
            String captionText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.textInput);
            // The current view model is read on each edit, so a watcher attached once keeps
            // working after setViewModel. With no view model or no caption flow, the typed text is
            // not stored.
            SimpleEditCaptionDetailsVm vm = binding.viewModel;
            if (vm != null) {
                kotlinx.coroutines.flow.MutableStateFlow caption = vm.captionFlow;
                if (caption != null) {
                    // Updating the flow sets bit 4 through q, and h then writes the same text
                    // back. The adapter's setText leaves the field alone when the text already
                    // matches, so typing does not loop.
                    caption.setValue(captionText);
                }
            }
        }
    };
    public final Button positionButton;
    public final Button sizeButton;
    public final ClickListener sizeCallback;
    public final ClickListener positionCallback;
    public final Button styleButton;
    public final ClickListener styleCallback;
    public final Button textHistoryButton;
    public final ClickListener textHistoryCallback;
    // The view model under the name this binding reads; the base keeps it as mViewModel.
    private SimpleEditCaptionDetailsVm viewModel;


    static {
        sViewsWithIds.put(R.id.toggleGroup, 10);
        sViewsWithIds.put(R.id.isMuted, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
    }

    public SimpleEditCaptionDetailsBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SimpleEditCaptionDetailsBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[3], (Button) bindings[11],
                (MaterialButtonToggleGroup) bindings[10]);
        // Starts with all bits set. n at the end narrows this to bit 16, which every mask in h
        // contains, so the first pass reads every flow and attaches every listener.
        this.dirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[12];
        this.textInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.closeButton = (Button) bindings[1];
        this.closeButton.setTag(null);
        this.deleteButton = (Button) bindings[2];
        this.deleteButton.setTag(null);
        this.textHistoryButton = (Button) bindings[4];
        this.textHistoryButton.setTag(null);
        this.muteButton9 = (MaterialSwitch) bindings[5];
        this.muteButton9.setTag(null);
        this.styleButton = (Button) bindings[6];
        this.styleButton.setTag(null);
        this.colorButton = (Button) bindings[7];
        this.colorButton.setTag(null);
        this.positionButton = (Button) bindings[8];
        this.positionButton.setTag(null);
        this.sizeButton = (Button) bindings[9];
        this.sizeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener carries the id that handleClick switches on: 1 close, 2 delete, 3
        // text history, 4 mute, 5 style, 6 color, 7 position, 8 size.
        this.textHistoryCallback = new ClickListener(this, 3);
        this.closeCallback = new ClickListener(this, 1);
        this.positionCallback = new ClickListener(this, 7);
        this.styleCallback = new ClickListener(this, 5);
        this.deleteCallback = new ClickListener(this, 2);
        this.sizeCallback = new ClickListener(this, 8);
        this.colorCallback = new ClickListener(this, 6);
        this.muteCallback = new ClickListener(this, 4);
        n();
    }

    /**
     * q passes its dirtyFlag here, so the test is on that value and not on a field id. For field
     * 1, the loading flow, a value of 0 marks bit 2 and returns true.
     */
    public final boolean onChangeVmMuted(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for field 0, the shared history flag flow. A change value of 0 marks bit 1, which
     * drives the history button's visibility; any other value is ignored.
     */
    public final boolean onChangeVmLocked(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(View v, int callbackId) {
        kotlinx.coroutines.flow.MutableStateFlow observableValue;
        Boolean bool;
        switch (callbackId) {
            case 1:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm = this.viewModel;
                if (simpleEditCaptionDetailsVm != null) {
                    AppController appContainer = simpleEditCaptionDetailsVm.appContainer;
                    // Close notifies false and is skipped when the view model has no appContainer.
                    if (appContainer != null) {
                        appContainer.notifyBooleanEvent(false);
                    }
                    break;
                }
                break;
            case 2:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm2 = this.viewModel;
                if (simpleEditCaptionDetailsVm2 != null) {
                    int captionId = simpleEditCaptionDetailsVm2.captionDetails.track.id;
                    AppController appController = simpleEditCaptionDetailsVm2.appContainer;
                    appController.navigateWithTrack(
                            R.id.action_to_delete_track_confirmation, captionId);
                    break;
                }
                break;
            case 3:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm3 = this.viewModel;
                if (simpleEditCaptionDetailsVm3 != null) {
                    int captionId2 = simpleEditCaptionDetailsVm3.captionDetails.track.id;
                    AppController appController2 = simpleEditCaptionDetailsVm3.appContainer;
                    appController2.sendTrackEvent(
                            R.id.action_simple_caption_details_to_text_history,
                            captionId2);
                    break;
                }
                break;
            case 4:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm4 = this.viewModel;
                if (simpleEditCaptionDetailsVm4 != null) {
                    // Flips the loading flow's Boolean. h reads the same flow into the switch's
                    // checked state once the change marks bit 2.
                    observableValue = simpleEditCaptionDetailsVm4.loadingFlow;
                    bool = (Boolean) observableValue.getValue();
                    observableValue.setValue(true ^ bool);
                    break;
                }
                break;
            case 5:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm5 = this.viewModel;
                if (simpleEditCaptionDetailsVm5 != null) {
                    int captionId3 = simpleEditCaptionDetailsVm5.captionDetails.track.id;
                    AppController appController3 = simpleEditCaptionDetailsVm5.appContainer;
                    appController3.sendTrackEvent(
                            R.id.action_simple_caption_details_to_style, captionId3);
                    break;
                }
                break;
            case 6:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm6 = this.viewModel;
                if (simpleEditCaptionDetailsVm6 != null) {
                    int captionId4 = simpleEditCaptionDetailsVm6.captionDetails.track.id;
                    AppController appController4 = simpleEditCaptionDetailsVm6.appContainer;
                    appController4.sendTrackEvent(
                            R.id.action_simple_caption_details_to_color_picker,
                            captionId4);
                    break;
                }
                break;
            case 7:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm7 = this.viewModel;
                if (simpleEditCaptionDetailsVm7 != null) {
                    int captionId5 = simpleEditCaptionDetailsVm7.captionDetails.track.id;
                    AppController appController5 = simpleEditCaptionDetailsVm7.appContainer;
                    appController5.sendTrackEvent(
                            R.id.action_simple_caption_details_to_position, captionId5);
                    break;
                }
                break;
            case 8:
                SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm8 = this.viewModel;
                if (simpleEditCaptionDetailsVm8 != null) {
                    int captionId6 = simpleEditCaptionDetailsVm8.captionDetails.track.id;
                    AppController appController6 = simpleEditCaptionDetailsVm8.appContainer;
                    appController6.sendTrackEvent(
                            R.id.action_simple_caption_details_to_size, captionId6);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimpleEditCaptionDetailsVm vm = this.viewModel;
        boolean muted = false;
        String caption = null;
        Boolean isGone;
        // Mask 0x1f covers every bit. When none is set no flow is read and isGone stays null; that
        // value is never applied, because each block below needs a subset of these bits.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is bits 1, 8 and 16, so the history flag is reread when it changes, when the
            // view model changes or on a full rebind. For example, a history flag emission sets
            // bit 1: 0x19 & 1 is nonzero while 0x1a & 1 and 0x1c & 1 are zero, so only the history
            // button is updated.
            if ((dirtyFlags & 0x19L) != 0L) {
                SearchHistory sharedState;
                if (vm != null) {
                    sharedState = vm.sharedState;
                } else {
                    sharedState = null;
                }
                kotlinx.coroutines.flow.MutableStateFlow historyFlow;
                if (sharedState != null) {
                    historyFlow = sharedState.historyFlag;
                } else {
                    historyFlow = null;
                }
                // Passed to d1.o_2.a with index 0, the same index q handles as the history flag
                // case. The flow is null when there is no view model or shared state.
                d1.o_2.a(this, 0, historyFlow);
                if (historyFlow != null) {
                    isGone = (Boolean) historyFlow.getValue();
                } else {
                    isGone = null;
                }
            } else {
                isGone = null;
            }
            // 0x1a is bits 2, 8 and 16: the loading flow's own bit plus a view model change and a
            // full rebind.
            if ((dirtyFlags & 0x1aL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow mutedFlow;
                if (vm != null) {
                    mutedFlow = vm.loadingFlow;
                } else {
                    mutedFlow = null;
                }
                d1.o_2.a(this, 1, mutedFlow);
                muted = d1.k_2.u(mutedFlow != null ? (Boolean) mutedFlow.getValue() : null);
            }
            // 0x1c is bits 4, 8 and 16, so the caption is reread after a caption change, a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow captionFlow;
                if (vm != null) {
                    captionFlow = vm.captionFlow;
                } else {
                    captionFlow = null;
                }
                d1.o_2.a(this, 2, captionFlow);
                if (captionFlow != null) {
                    caption = (String) captionFlow.getValue();
                }
            }
        } else {
            isGone = null;
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, caption);
        }
        // Bit 16 is set only by n, so the text watcher and all eight click listeners are attached
        // on full rebinds and not on each flow change. The listeners look up the view model when
        // clicked.
        if ((0x10L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.captionTextWatcher);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.closeCallback);
            this.deleteButton.setOnClickListener(this.deleteCallback);
            this.textHistoryButton.setOnClickListener(this.textHistoryCallback);
            this.muteButton9.setOnClickListener(this.muteCallback);
            this.styleButton.setOnClickListener(this.styleCallback);
            this.colorButton.setOnClickListener(this.colorCallback);
            this.positionButton.setOnClickListener(this.positionCallback);
            this.sizeButton.setOnClickListener(this.sizeCallback);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // isGone is the raw history flag value and is null when there is no view model or
            // shared state.
            BindingAdaptersKt.bindVisibility(this.textHistoryButton, isGone);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            // muted defaults to false, but this line runs only under the same 0x1a mask that
            // computed it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteButton9, muted);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int dirtyFlag, Object object) {
        switch (localFieldId) {
            case 0: {
                kotlinx.coroutines.flow.StateFlow lockedFlow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmLocked(dirtyFlag);
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow mutedFlow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmMuted(dirtyFlag);
            }
            case 2: {
                kotlinx.coroutines.flow.StateFlow observableValue = (kotlinx.coroutines.flow.StateFlow) object;
                if (dirtyFlag != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(SimpleEditCaptionDetailsVm simpleEditCaptionDetailsVm) {
        this.viewModel = simpleEditCaptionDetailsVm;
        this.mViewModel = simpleEditCaptionDetailsVm;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        f(13);
        s();
    }
}
