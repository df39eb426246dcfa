/*
 * Keeps the audio edit panel's views in step with an EditAudioVm through dirty bits. Changes
 * arrive as calls: q() routes each observed flow's change to one markDirty method, the slider view
 * model's change to 0x100, and setViewModel sets 0x200. h() then takes the bits, reads only the
 * flows they name, re-registers observers against the current view model, writes text,
 * backgrounds, visibility and button state, and finally runs the included slider binding. onClick
 * maps the four buttons' ids to a 3-second rewind, a seek to the start, a slider reset or a close
 * event. The constructor must end with n(), which queues the first full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.ui.RangeSliderViewModel;
import audio.AudioEditState;
import audioplayer.AudioPlayer;
import audioplayer.SeekHandle;
import callback.ClickListener;
import android.os.Handler;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;
import android.os.Looper;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Binds the audio edit panel to an EditAudioVm; each observed flow and the view model own one bit
 * in mDirtyFlags, and h() only touches views whose bits are set.
 */
public final class EditAudioBinding4 extends EditAudioBinding3 implements ClickListener.ClickCallback {

    /**
     * Shared by every instance; the static block fills it once, before any constructor hands it to
     * mapBindings.
     */
    public static final d1.k_2.e_2 INCLUDES;
    /**
     * Slot 10 holds the scroll view, looked up by its id; no field keeps it after construction.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts as all ones so every binding step counts as dirty until n() resets it to the single
     * 0x400 bit.
     */
    public long mDirtyFlags = -1;

    /**
     * One listener per button; the objects are created once in the constructor and reused on every
     * bind pass.
     */
    public final ClickListener audioCancelButton7;
    public final ClickListener audioCloseButton7;
    public final ClickListener audioNextButton7;
    public final ClickListener audioPrevButton7;
    public final Button audioCancelButton;
    public final Button audioCloseButton;
    public final Button audioNextButton;
    public final LinearLayout audioPanel;
    /**
     * The same object as the base class's rangeSliderLayout, the binding of the included
     * slider_range layout from slot 9.
     */
    public final RangeSliderDialogBinding sliderView;
    public final Button audioPrevButton;

    static {
        // Eleven view slots; slot 3 (the audio panel) hosts the included slider_range layout,
        // whose binding lands in slot 9.
        INCLUDES = new d1.k_2.e_2(11);
        INCLUDES.a(3, new String[] {"slider_range"}, new int[] {9}, new int[] {R.layout.slider_range});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scrollView, 10);
    }

    public EditAudioBinding4(d1.e_2 bindingComponent, View view) {
        // mapBindings fills an array of 11 slots, one per tagged or listed view, for the private
        // constructor to cast.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }

    private EditAudioBinding4(d1.e_2 bindingComponent, View view, Object[] p) {
        // Slot numbers must match the layout's binding indices: 6, 5, 9 and 4 are handed to the
        // base class, the rest are kept here.
        super(bindingComponent, view, (TextView) p[6], (TextView) p[5], (RangeSliderDialogBinding) p[9], (TextView) p[4]);
        // setTag(null) on each bound view, the root in slot 0 included, clears the tag the layout
        // used to mark it once it has been found.
        nameText.setTag(null);
        sliderView = rangeSliderLayout;
        ((LinearLayout) p[0]).setTag(null);
        audioCloseButton = (Button) p[1];
        audioCloseButton.setTag(null);
        audioCancelButton = (Button) p[2];
        audioCancelButton.setTag(null);
        audioPanel = (LinearLayout) p[3];
        audioPanel.setTag(null);
        audioPrevButton = (Button) p[7];
        audioPrevButton.setTag(null);
        audioNextButton = (Button) p[8];
        audioNextButton.setTag(null);
        valueText.setTag(null);
        // Registers this binding as the container of the included slider so its changes are seen
        // through this binding.
        if (sliderView != null) {
            setContainedBinding(sliderView);
        }
        durationText.setTag(null);
        // Storing this binding under R.id.dataBinding lets code holding only the root view get the
        // binding back.
        view.setTag(R.id.dataBinding, this);
        // The second argument is the id onClick switches on: 1 close, 2 cancel, 3 previous, 4
        // next.
        audioPrevButton7 = new ClickListener(this, 3);
        audioCloseButton7 = new ClickListener(this, 1);
        audioNextButton7 = new ClickListener(this, 4);
        audioCancelButton7 = new ClickListener(this, 2);
        // Called last, after every field and listener is set, because it touches sliderView and
        // queues the first pass that reads them.
        n();
    }

    /**
     * markDirty0 to markDirty7 each set one bit for observed flow 0 to 7; only change id 0 (the
     * whole value) marks dirty, and false means the change is ignored.
     */
    public final boolean markDirty7(int i) {
        // Flow k owns bit 1<<k: markDirty7 sets 0x80 and markDirty4 sets 0x10. The lock keeps a
        // mark from being lost between h() reading mDirtyFlags and clearing it.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 4 is canRedoFlow; its bit 0x10 drives the previous and next buttons' enabled and
     * clickable state.
     */
    public final boolean markDirty4(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 0 is canUndoFlow; bit 0x1 leads to audioPanel's visibility.
     */
    public final boolean markDirty0(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 3 is lengthLabel; bit 0x8 rewrites valueText.
     */
    public final boolean markDirty3(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 6 is isPlayingFlow; bit 0x40 sets durationText's background.
     */
    public final boolean markDirty6(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 1 is startLabel; bit 0x2 rewrites durationText's text.
     */
    public final boolean markDirty1(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 5 is isSeekingFlow; bit 0x20 sets nameText's background.
     */
    public final boolean markDirty5(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flow 2 is endLabel; bit 0x4 rewrites nameText's text.
     */
    public final boolean markDirty2(int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        // Handles the four button ids; any other id does nothing, and every branch is skipped
        // while viewModel is null.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        // viewModel is read once into a local, so the check and every use below
                        // work on the same object even if setViewModel swaps the field.
                        EditAudioVm editAudioVm = viewModel;
                        // The next button acts only while canRedoFlow holds true; the getValue()
                        // result is unboxed, so a null value would throw here.
                        if (editAudioVm != null && (Boolean) editAudioVm.canRedoFlow.getValue()) {
                            AudioEditState audioEditState = editAudioVm.mediator;
                            audioEditState.beginSeek();
                            AudioPlayer player = audioEditState.player;
                            // prepareSeek may return null; then no seek is made, but the wake-up
                            // below still runs.
                            SeekHandle seekHandle = player.prepareSeek();
                            if (seekHandle != null) {
                                // Steps back 3 seconds from the current clock position, clamped at
                                // zero: 1.2 s becomes 0, 5 s becomes 2 s.
                                player.seek(new SeekHandle(false, seekHandle.id), Math.max(0L, player.clock.positionUs() - 3000000L));
                            }
                            // Wake up the player thread if it is waiting.
                            ReentrantLock lock = player.lock;
                            // tryLock never blocks the UI thread; if the player holds the lock the
                            // wake-up is skipped for this click.
                            if (lock.tryLock()) {
                                // signalAll must be called with the lock held, which tryLock
                                // guarantees here; paused is cleared first so a woken thread sees
                                // it false.
                                player.paused = false;
                                player.condition.signalAll();
                                // Unlocked only on the branch that took the lock; a failed tryLock
                                // leaves nothing to release.
                                lock.unlock();
                            }
                        }
                    }
                } else {
                    EditAudioVm editAudioVm2 = viewModel;
                    // The same gate as the next button: canRedoFlow must hold true, and its value
                    // is unboxed.
                    if (editAudioVm2 != null && (Boolean) editAudioVm2.canRedoFlow.getValue()) {
                        AudioPlayer player = editAudioVm2.mediator.player;
                        SeekHandle seekHandle2 = player.prepareSeek();
                        if (seekHandle2 != null) {
                            // Seeks to the start, then schedules CallEngineLambda after 3000 ms
                            // through xk.x.
                            player.seek(new SeekHandle(false, seekHandle2.id), 0L);
                        }
                        // Scheduled whenever the gate passes, even if prepareSeek returned null;
                        // it runs on the main thread 3000 ms later, using the view model captured
                        // at click time.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> editAudioVm2.mediator.callEngine(), 3000L);
                    }
                }
            } else {
                EditAudioVm editAudioVm3 = viewModel;
                if (editAudioVm3 != null) {
                    RangeSliderViewModel rangeSliderViewModel = editAudioVm3.rangeSlider;
                    if (rangeSliderViewModel != null) {
                        // Cancel puts the range slider back to its initial values; nothing happens
                        // without a slider.
                        rangeSliderViewModel.restoreInitialValues();
                    }
                }
            }
        } else {
            EditAudioVm editAudioVm4 = viewModel;
            if (editAudioVm4 != null) {
                // editor is the view model's AppController; a null editor makes close do nothing.
                AppController editor = editAudioVm4.editor;
                if (editor != null) {
                    // Close sends false through notifyBooleanEvent, while the shape editor's done
                    // button sends true.
                    editor.notifyBooleanEvent(false);
                }
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes made during this pass set fresh
     * bits for the next one.
     */
    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // One read of viewModel for the whole pass, so every flow below comes from the same view
        // model even if setViewModel runs meanwhile.
        EditAudioVm editAudioVm = viewModel;
        Boolean canUndo;
        Drawable playingBackground;
        String startText;
        String lengthText;
        Drawable seekingBackground;
        RangeSliderViewModel rangeSliderViewModel;
        String endText;
        boolean canRedo;
        // 0x77f covers the flow bits 0x01 to 0x40, the slider bit 0x100 and the view model bit
        // 0x200; 0x400 alone, the first pass, skips reading flows.
        if ((j & 0x77f) != 0) {
            // Each flow is read when its own bit, the view model bit 0x200 or the first-pass bit
            // 0x400 is set: 0x601 is 0x400 | 0x200 | 0x1. So the first pass and every new view
            // model re-read all flows.
            if ((j & 0x601) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow canUndoFlow;
                if (editAudioVm != null) {
                    canUndoFlow = editAudioVm.canUndoFlow;
                } else {
                    canUndoFlow = null;
                }
                // Re-registers flow 0 as observed against the current view model; passing null
                // drops the old observer when the view model is gone.
                d1.o_2.a(this, 0, canUndoFlow);
                if (canUndoFlow != null) {
                    // canUndo stays a boxed Boolean, so null reaches bindVisibility when the view
                    // model or its flow is missing.
                    canUndo = (Boolean) canUndoFlow.getValue();
                } else {
                    canUndo = null;
                }
            } else {
                canUndo = null;
            }
            if ((j & 0x602) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow startLabelFlow;
                if (editAudioVm != null) {
                    startLabelFlow = editAudioVm.startLabel;
                } else {
                    startLabelFlow = null;
                }
                // Observer id 1 ties startLabel to markDirty1 through q().
                d1.o_2.a(this, 1, startLabelFlow);
                if (startLabelFlow != null) {
                    startText = (String) startLabelFlow.getValue();
                } else {
                    startText = null;
                }
            } else {
                startText = null;
            }
            if ((j & 0x604) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow endLabelFlow;
                if (editAudioVm != null) {
                    endLabelFlow = editAudioVm.endLabel;
                } else {
                    endLabelFlow = null;
                }
                d1.o_2.a(this, 2, endLabelFlow);
                if (endLabelFlow != null) {
                    endText = (String) endLabelFlow.getValue();
                } else {
                    endText = null;
                }
            } else {
                endText = null;
            }
            if ((j & 0x608) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow lengthLabelFlow;
                if (editAudioVm != null) {
                    lengthLabelFlow = editAudioVm.lengthLabel;
                } else {
                    lengthLabelFlow = null;
                }
                d1.o_2.a(this, 3, lengthLabelFlow);
                if (lengthLabelFlow != null) {
                    lengthText = (String) lengthLabelFlow.getValue();
                } else {
                    lengthText = null;
                }
            } else {
                lengthText = null;
            }
            if ((j & 0x610) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow canRedoFlow;
                if (editAudioVm != null) {
                    canRedoFlow = editAudioVm.canRedoFlow;
                } else {
                    canRedoFlow = null;
                }
                // Observer id 4 ties canRedoFlow to markDirty4 and bit 0x10.
                d1.o_2.a(this, 4, canRedoFlow);
                // A null or missing value becomes false, so the buttons end up disabled rather
                // than failing.
                canRedo = d1.k_2.u(canRedoFlow != null ? (Boolean) canRedoFlow.getValue() : null);
            } else {
                canRedo = false;
            }
            long seekingDirty = j & 0x620;
            if (seekingDirty != 0) {
                kotlinx.coroutines.flow.MutableStateFlow seekingFlow;
                if (editAudioVm != null) {
                    seekingFlow = editAudioVm.isSeekingFlow;
                } else {
                    seekingFlow = null;
                }
                // Observer id 5 ties isSeekingFlow to markDirty5 and bit 0x20.
                d1.o_2.a(this, 5, seekingFlow);
                boolean seeking = d1.k_2.u(seekingFlow != null ? (Boolean) seekingFlow.getValue() : null);
                if (seekingDirty != 0) {
                    // These extra bits are set only in the local copy and are never read below, so
                    // they do not reach mDirtyFlags.
                    j |= seeking ? 4096L : 2048L;
                }
                if (seeking) {
                    // A new drawable is loaded from nameText's context on every seeking pass; not
                    // seeking sets the background to null.
                    seekingBackground = AppCompatResources.getDrawable(nameText.getContext(), R.drawable.shape_rounded_highlight);
                } else {
                    seekingBackground = null;
                }
            } else {
                seekingBackground = null;
            }
            long playingDirty = j & 0x640;
            if (playingDirty != 0) {
                kotlinx.coroutines.flow.MutableStateFlow playingFlow;
                if (editAudioVm != null) {
                    playingFlow = editAudioVm.isPlayingFlow;
                } else {
                    playingFlow = null;
                }
                d1.o_2.a(this, 6, playingFlow);
                boolean playing = d1.k_2.u(playingFlow != null ? (Boolean) playingFlow.getValue() : null);
                if (playingDirty != 0) {
                    j |= playing ? 16384L : 8192L;
                }
                if (playing) {
                    // The same highlight drawable marks playing, loaded from durationText's
                    // context; not playing leaves durationText with a null background.
                    playingBackground = AppCompatResources.getDrawable(durationText.getContext(), R.drawable.shape_rounded_highlight);
                } else {
                    playingBackground = null;
                }
            } else {
                playingBackground = null;
            }
            // 0x700 is the slider bit 0x100 together with the view model bit and the first-pass
            // bit.
            if ((j & 0x700) != 0) {
                if (editAudioVm != null) {
                    rangeSliderViewModel = editAudioVm.rangeSlider;
                } else {
                    rangeSliderViewModel = null;
                }
                // Observes the slider view model under id 8; its change marks 0x100 through q().
                updateRegistration(8, rangeSliderViewModel);
            } else {
                rangeSliderViewModel = null;
            }
        } else {
            // Reached only when none of 0x77f's bits is set, for example a pass with no marks;
            // every view write below tests bits inside 0x77f, so these defaults are never written.
            endText = null;
            canUndo = null;
            lengthText = null;
            canRedo = false;
            seekingBackground = null;
            rangeSliderViewModel = null;
            playingBackground = null;
            startText = null;
        }
        if ((j & 0x620) != 0) {
            // nameText's background follows isSeekingFlow, while its text follows endLabel.
            nameText.setBackground(seekingBackground);
        }
        if ((j & 0x604) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, endText);
        }
        // Click listeners are set only on the first pass (0x400), since the listener objects never
        // change.
        if ((j & 0x400) != 0) {
            audioCloseButton.setOnClickListener(audioCloseButton7);
            audioCancelButton.setOnClickListener(audioCancelButton7);
        }
        if ((j & 0x601) != 0) {
            // audioPanel's visibility follows canUndoFlow.
            BindingAdaptersKt.bindVisibility(audioPanel, canUndo);
        }
        if ((j & 0x610) != 0) {
            // Both buttons share canRedo, and their listeners are set again on each canRedo
            // change.
            audioPrevButton.setEnabled(canRedo);
            Button button = audioPrevButton;
            button.setOnClickListener(audioPrevButton7);
            // setOnClickListener makes a view clickable, so setClickable must come after it to
            // leave a disabled button unclickable when canRedo is false.
            button.setClickable(canRedo);
            audioNextButton.setEnabled(canRedo);
            Button button2 = audioNextButton;
            button2.setOnClickListener(audioNextButton7);
            button2.setClickable(canRedo);
        }
        if ((j & 0x608) != 0) {
            // valueText shows lengthLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, lengthText);
        }
        if ((j & 0x700) != 0) {
            // When the view model is gone, the included slider gets null as well.
            sliderView.setVm(rangeSliderViewModel);
        }
        if ((j & 0x640) != 0) {
            // durationText's background follows isPlayingFlow, and its text follows startLabel.
            durationText.setBackground(playingBackground);
        }
        if ((j & 0x602) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(durationText, startText);
        }
        // Runs the included slider binding's pending work after this one, every pass.
        sliderView.i();
    }

    @Override
    public final boolean l() {
        // mDirtyFlags is read under the same lock the markDirty methods write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included slider has work.
        if (sliderView.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Sets only the first-pass bit; the included slider is reset the same way before a
            // rebind is requested.
            mDirtyFlags = 1024;
        }
        sliderView.n();
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        // i is the observer id given at registration and i2 the change id: q(5, 0, x) sets 0x20,
        // while q(5, 1, x) is ignored and returns false.
        switch (i) {
            case 0:
                return markDirty0(i2);
            case 1:
                return markDirty1(i2);
            case 2:
                return markDirty2(i2);
            case 3:
                return markDirty3(i2);
            case 4:
                return markDirty4(i2);
            case 5:
                return markDirty5(i2);
            case 6:
                return markDirty6(i2);
            case 7:
                return markDirty7(i2);
            case 8:
                // Id 8 is the slider view model registered in h(); only a whole-value change marks
                // 0x100.
                if (i2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100;
                    }
                    return true;
                }
                return false;
            // Ids outside 0 to 8 are not registered by this binding and report no change.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included slider binding receives the same lifecycle owner after this binding does.
        sliderView.v(lifecycleOwner);
    }

    @Override
    public final void setViewModel(EditAudioVm editAudioVm) {
        // The field is written before the bit is set, so the pass that 0x200 triggers reads the
        // new view model.
        viewModel = editAudioVm;
        synchronized (this) {
            // 0x200 is part of every flow and slider mask, so the next pass re-reads all of them
            // and moves the observers to the new flows.
            mDirtyFlags |= 0x200;
        }
        // Id 13 is reported as changed to listeners, then a rebind is scheduled.
        f(13);
        s();
    }
}
