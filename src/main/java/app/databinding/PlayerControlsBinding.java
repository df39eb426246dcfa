/*
 * Binds the player controls layout to a PlayerVm. Seven StateFlows of the view model (fullscreen,
 * aspect icon, time label, loading, enabled, landscape and seeking), plus its plain isSupported
 * field, drive the visibility, enabled state, icons and text of the buttons, seek bar, time label
 * and thumbnail. setVm, invalidateAll and the flow callbacks in onFieldChange only set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits, reads just the
 * flows they name, and ORs derived bits for boolean outcomes into its local copy before choosing
 * which views to update. Six click listeners and one long-click listener reach onClick and
 * onLongClick, which forward to the view model's navigation, player or screenshot state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.player.PlayerVm;

import app.billing.BindingAdaptersKt;
import app.billing.FuncLongClickListener;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.callback.LongClickListener;
import app.player.ScreenshotCallback;
import app.ui2.ScreenshotRequestParam;
import audioplayer.AudioPlayer;
import kotlinx.coroutines.flow.StateFlow;

import java.util.concurrent.locks.ReentrantLock;

public final class PlayerControlsBinding extends PlayerBinding2 implements ClickListener.ClickHandler,
        LongClickListener.LongClickHandler {

    public final ImageView thumbnailImage;
    public final TextView timeLabel;
    public final Button previousButton;
    public final Button nextButton;
    public final Button stopButton;
    public final ClickListener onSettingsClickListener;
    public final ClickListener onDebugClickListener;
    public final ClickListener onPlayClickListener;
    public final LongClickListener onLongClickListener;
    public final ClickListener onMenuClickListener;
    public final ClickListener onRewindClickListener;
    public final ClickListener onNavigateClickListener;

    /**
     * Bits 0x1 to 0x40 are the flows registered as local fields 0 to 6 (isFullscreen, aspectIcon,
     * timeLabel, isLoading, isEnabled, isLandscape, isSeeking). 0x80 is the vm variable and 0x100
     * a full invalidation. executeBindings adds higher bits for outcomes, but only in its local
     * copy: 0x200 or 0x400 for isSupported false or true, 0x800|0x20000 or 0x1000|0x40000 for
     * enabled false or true, 0x8000 or 0x10000 for landscape, and 0x2000 or 0x4000 for seeking.
     */
    public long dirtyFlags = -1L;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots and no id map, so every view at indices 0 to 10 is found through its
        // binding tag.
        this( bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.SeekBar) bindings[1]
            );

        this.playPauseButton.setTag(null);
        this.rewindButton.setTag(null);
        this.navigateButton.setTag(null);
        this.settingsButton.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.timeLabel = (android.widget.TextView) bindings[5];
        this.timeLabel.setTag(null);
        this.previousButton = (android.widget.Button) bindings[6];
        this.previousButton.setTag(null);
        this.nextButton = (android.widget.Button) bindings[7];
        this.nextButton.setTag(null);
        this.stopButton = (android.widget.Button) bindings[8];
        this.stopButton.setTag(null);
        this.thumbnailImage = (android.widget.ImageView) bindings[9];
        this.thumbnailImage.setTag(null);
        this.positionSeekBar.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be found from that
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.onPlayClickListener = new ClickListener(this, 7);
        this.onLongClickListener = new LongClickListener(this, 5);
        this.onSettingsClickListener = new ClickListener(this, 3);
        this.onDebugClickListener = new ClickListener(this, 1);
        this.onNavigateClickListener = new ClickListener(this, 6);
        this.onRewindClickListener = new ClickListener(this, 4);
        this.onMenuClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /** hasPendingBindings under the short name that the player screen's bindings ask it by. */
    @Override
    public final boolean l() {
        return hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x100, which lies in every flow mask (0x181 to 0x1c1) and in
            // the listener block, so the next bind refreshes everything.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateStateFlowRegistration: 0 isFullscreen, 1
        // aspectIcon, 2 timeLabel, 3 isLoading, 4 isEnabled, 5 isLandscape and 6 isSeeking. When
        // fieldId is 0, each case sets bit 1 << localFieldId; any other fieldId reports no change.
        switch (localFieldId) {
        case 0 :
            return onPlayingFieldChanged(fieldId);
        case 1 :
            return onVolumeFieldChanged(fieldId);
        case 2 :
            return onMutedFieldChanged(fieldId);
        case 3 :
            return onDurationFieldChanged(fieldId);
        case 4 :
            return onPositionFieldChanged(fieldId);
        case 5 :
            return onLoopFieldChanged(fieldId);
        case 6 : {
            boolean changed = false;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x40L;
                    changed = true;
                }
            }
            return changed;
        }
        }
        return false;
    }
    
    /**
     * Serves local field 4, vm.isEnabled. Bit 0x10 falls in mask 0x190, which sets the play/pause
     * icon and content description.
     */
    public final boolean onPositionFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10L;
            return true;
        }
    }
    
    /**
     * Serves local field 3, vm.isLoading. Bit 0x8 falls in mask 0x188, which sets enabled states
     * from loading and isSupported.
     */
    public final boolean onDurationFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
            return true;
        }
    }
    
    /**
     * Serves local field 0, vm.isFullscreen. Bit 0x1 lies in the fullscreen mask 0x181 and also in
     * the landscape and seeking masks, because their visibility results depend on notFullscreen.
     */
    public final boolean onPlayingFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    /**
     * Serves local field 5, vm.isLandscape. Bit 0x20 reaches mask 0x1a1 and so the settings
     * button's visibility.
     */
    public final boolean onLoopFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
            return true;
        }
    }
    
    /**
     * Serves local field 2, vm.timeLabel. Bit 0x4 reaches mask 0x184 and so the time label's text.
     */
    public final boolean onMutedFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
            return true;
        }
    }
    
    /**
     * Serves local field 1, vm.aspectIcon. Bit 0x2 reaches mask 0x182 and so the thumbnail image.
     */
    public final boolean onVolumeFieldChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    

    @Override
    public final void onClick(View view, int localFieldId) {
        // Each case reads vm once and does nothing when it is null. From the attachments in
        // executeBindings: case 2 is the play/pause button, 3 the navigate button, 1 the settings
        // button, 4 the previous button, 6 the next button and 7 the stop button.
        switch(localFieldId) {
            case 1: {
                PlayerVm vm = this.vm;
                if (vm != null) {
                    AppController viewInteraction = vm.viewInteraction;
                    if (viewInteraction != null) {
                        viewInteraction.navigate(R.id.action_to_open_navigate_menu, null, null);
                    }
                }
                break;
            }
            case 2: {
                PlayerVm vm = this.vm;
                if (vm != null) {
                    AudioPlayer mediatorPlayer = vm.mediator.player;
                    // tryLock returns at once instead of waiting, so the click never blocks the UI
                    // thread on the player.
                    ReentrantLock lock = mediatorPlayer.lock;
                    // Resume when the lock is free; the player holds it while playing: pause it
                    if (lock.tryLock()) {
                        // paused is cleared before signalAll so any thread woken from
                        // resumeCondition sees false. Both steps run while the lock taken by
                        // tryLock is held.
                        mediatorPlayer.paused = false;
                        mediatorPlayer.resumeCondition.signalAll();
                        lock.unlock();
                    } else {
                        mediatorPlayer.pausePlayback();
                    }
                }
                break;
            }
            case 3: {
                PlayerVm vm = this.vm;
                if (vm != null) {
                    AudioPlayer mediatorPlayer = vm.mediator.player;
                    mediatorPlayer.seek(mediatorPlayer.prepareSeek(), 0L);
                }
                break;
            }
            case 4: {
                PlayerVm vm = this.vm;
                if (vm != null) {
                    vm.viewInteraction.navigate(R.id.action_to_debug_panel, null, null);
                }
                break;
            }
            case 6: {
                PlayerVm vm = this.vm;
                if (vm != null) {
                    // Each click stores a new ScreenshotRequestParam, wrapping a
                    // ScreenshotCallback for this vm, as the UI state's screenshot request value.
                    vm.getPlayerSettings().getUiState().getScreenshotRequest().setValue(
                            new ScreenshotRequestParam(new ScreenshotCallback(vm)));
                }
                break;
            }
            case 7: {
                PlayerVm vm = this.vm;
                if (vm != null) {
                    vm.viewInteraction.navigate(R.id.action_to_preview_settings, null, null);
                }
                break;
            }
        }
    }

    @Override
    public final void onLongClick() {
        // Nothing is bound to this callback.
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the pending bits under the lock. The local copy then also collects
        // the derived outcome bits, which never reach the field.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerVm vm = this.vm;
        Boolean fullscreen;
        boolean notFullscreen;
        String timeLabelText;
        boolean supported;
        boolean loading;
        boolean enabled;
        String playPauseDescription;
        boolean landscape;
        boolean seeking;
        Integer aspectIcon;
        StateFlow<?> fullscreenFlow;
        // The field only ever holds bits inside 0x1ff, so a miss here means an empty snapshot, and
        // every result takes its default in the else branch.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                if (vm != null) {
                    fullscreenFlow = vm.isFullscreen;
                } else {
                    fullscreenFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, fullscreenFlow);
                if (fullscreenFlow != null) {
                    fullscreen = (Boolean) fullscreenFlow.getValue();
                } else {
                    fullscreen = null;
                }
                // A null vm, flow or value unboxes to false, so notFullscreen becomes true. For
                // example, isFullscreen emitting true gives notFullscreen false.
                notFullscreen = !ViewDataBinding.safeUnbox(fullscreen);
            } else {
                fullscreenFlow = null;
                fullscreen = null;
                notFullscreen = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                StateFlow<?> aspectIconFlow;
                if (vm != null) {
                    aspectIconFlow = vm.aspectIcon;
                } else {
                    aspectIconFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, aspectIconFlow);
                if (aspectIconFlow != null) {
                    aspectIcon = (Integer) aspectIconFlow.getValue();
                } else {
                    aspectIcon = null;
                }
            } else {
                aspectIcon = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                StateFlow<?> timeLabelFlow;
                if (vm != null) {
                    timeLabelFlow = vm.timeLabel;
                } else {
                    timeLabelFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, timeLabelFlow);
                if (timeLabelFlow != null) {
                    timeLabelText = (String) timeLabelFlow.getValue();
                } else {
                    timeLabelText = null;
                }
            } else {
                timeLabelText = null;
            }
            long loadingMask = dirtyFlags & 0x188L;
            if (loadingMask != 0L) {
                StateFlow<?> loadingFlow;
                if (vm != null) {
                    loadingFlow = vm.isLoading;
                    // isSupported is a plain field, not a flow. It is reread only when a 0x188 bit
                    // is set, meaning loading, the vm or a full invalidation.
                    supported = vm.isSupported;
                } else {
                    loadingFlow = null;
                    supported = false;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loadingFlow);
                if (loadingMask != 0L) {
                    dirtyFlags |= supported ? 1024L : 512L;
                }
                loading = ViewDataBinding.safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
            } else {
                loading = false;
                supported = false;
            }
            long enabledMask = dirtyFlags & 0x190L;
            if (enabledMask != 0L) {
                StateFlow<?> enabledFlow;
                if (vm != null) {
                    enabledFlow = vm.isEnabled;
                } else {
                    enabledFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, enabledFlow);
                enabled = ViewDataBinding.safeUnbox(enabledFlow != null ? (Boolean) enabledFlow.getValue() : null);
                if (enabledMask != 0L) {
                    // enabled true adds 0x1000|0x40000 and false adds 0x800|0x20000. 0x40000 and
                    // 0x20000 choose the play-arrow or pause icon further down.
                    dirtyFlags |= enabled ? 266240L : 133120L;
                }
                // The description uses the play string when enabled and the pause string
                // otherwise, matching the icon chosen below.
                playPauseDescription = playPauseButton.getResources().getString(enabled ? R.string.play : R.string.pause);
            } else {
                playPauseDescription = null;
                enabled = false;
            }
            long landscapeMask = dirtyFlags & 0x1a1L;
            if (landscapeMask != 0L) {
                StateFlow<?> landscapeFlow;
                if (vm != null) {
                    landscapeFlow = vm.isLandscape;
                } else {
                    landscapeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, landscapeFlow);
                landscape = ViewDataBinding.safeUnbox(landscapeFlow != null ? (Boolean) landscapeFlow.getValue() : null);
                if (landscapeMask != 0L) {
                    // landscape true adds 0x10000 (otherwise 0x8000), and 0x10000 forces the
                    // fullscreen flow to be read below even when the fullscreen mask missed.
                    dirtyFlags |= landscape ? 65536L : 32768L;
                }
            } else {
                landscape = false;
            }
            long seekingMask = dirtyFlags & 0x1c1L;
            if (seekingMask != 0L) {
                StateFlow<?> seekingFlow;
                if (vm != null) {
                    seekingFlow = vm.isSeeking;
                } else {
                    seekingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, seekingFlow);
                seeking = ViewDataBinding.safeUnbox(seekingFlow != null ? (Boolean) seekingFlow.getValue() : null);
                if (seekingMask != 0L) {
                    // seeking true adds 0x4000 (otherwise 0x2000), which likewise forces the
                    // fullscreen read needed for the previous button's visibility.
                    dirtyFlags |= seeking ? 16384L : 8192L;
                }
            } else {
                seeking = false;
            }
        } else {
            landscape = false;
            fullscreen = null;
            timeLabelText = null;
            fullscreenFlow = null;
            loading = false;
            supported = false;
            playPauseDescription = null;
            seeking = false;
            enabled = false;
            aspectIcon = null;
            notFullscreen = false;
        }
        long loadingDirty = 0x188L & dirtyFlags;
        boolean playPauseEnabled;
        // The play/pause and navigate buttons follow isLoading only when isSupported is true. For
        // example, supported false with loading true gives false.
        if (loadingDirty != 0L && supported) {
            playPauseEnabled = loading;
        } else {
            playPauseEnabled = false;
        }
        // When landscape or seeking came out true, settingsVisible or previousVisible needs
        // notFullscreen, so the fullscreen flow is read and registered again. Example: only
        // isLandscape changes to true, so 0x20 is dirty and sets 0x10000. This block then reads
        // isFullscreen as false, notFullscreen becomes true, and settingsVisible becomes true.
        if ((dirtyFlags & 0x14000L) != 0L) {
            if (vm != null) {
                fullscreenFlow = vm.isFullscreen;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, fullscreenFlow);
            if (fullscreenFlow != null) {
                fullscreen = (Boolean) fullscreenFlow.getValue();
            }
            notFullscreen = !ViewDataBinding.safeUnbox(fullscreen);
        }
        int playIcon = (dirtyFlags & 0x40000L) != 0L ? R.drawable.ic_play_arrow : 0;
        int playPauseIcon = (dirtyFlags & 0x20000L) != 0L ? R.drawable.ic_pause : 0;
        long seekingDirty = dirtyFlags & 0x1c1L;
        // The previous button gets true only when seeking is true and fullscreen is not. The
        // settings button likewise needs landscape true and fullscreen false.
        boolean previousVisible = seekingDirty != 0L && seeking ? notFullscreen : false;
        long landscapeDirty = dirtyFlags & 0x1a1L;
        boolean settingsVisible = landscapeDirty != 0L && landscape ? notFullscreen : false;
        long enabledDirty = dirtyFlags & 0x190L;
        // Enabled picks ic_play_arrow (from 0x40000). Otherwise the ic_pause chosen through
        // 0x20000 stays; for example, enabled false gives ic_pause.
        if (enabledDirty != 0L) {
            if (enabled) {
                playPauseIcon = playIcon;
            }
        } else {
            playPauseIcon = 0;
        }
        if (enabledDirty != 0L) {
            // The content description is set only when getBuildSdkInt() is 4 or more; the icon is
            // set either way.
            if (getBuildSdkInt() >= 4) {
                this.playPauseButton.setContentDescription(playPauseDescription);
            }
            BindingAdaptersKt.setButtonIcon(this.playPauseButton, playPauseIcon);
        }
        // The time label's enabled state follows isLoading alone, without the isSupported
        // condition applied to the two buttons.
        if (loadingDirty != 0L) {
            this.playPauseButton.setEnabled(playPauseEnabled);
            this.navigateButton.setEnabled(playPauseEnabled);
            this.timeLabel.setEnabled(loading);
        }
        // Runs only on a full invalidation, which is enough because the listeners, including the
        // long-click one on the previous button, are fixed at construction.
        if ((0x100L & dirtyFlags) != 0L) {
            this.playPauseButton.setOnClickListener(this.onMenuClickListener);
            this.navigateButton.setOnClickListener(this.onSettingsClickListener);
            this.settingsButton.setOnClickListener(this.onDebugClickListener);
            this.previousButton.setOnClickListener(this.onRewindClickListener);
            View longClickView = this.previousButton;
            longClickView.setOnLongClickListener(this.onLongClickListener);
            this.nextButton.setOnClickListener(this.onNavigateClickListener);
            this.stopButton.setOnClickListener(this.onPlayClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.playPauseButton, notFullscreen);
            BindingAdaptersKt.bindVisibility(this.navigateButton, notFullscreen);
            BindingAdaptersKt.bindVisibility(this.timeLabel, notFullscreen);
            BindingAdaptersKt.bindVisibility(this.nextButton, notFullscreen);
            BindingAdaptersKt.bindVisibility(this.stopButton, notFullscreen);
            // The thumbnail gets the raw Boolean, which is null when there is no vm, flow or
            // value, while the five controls get notFullscreen.
            BindingAdaptersKt.bindVisibility(this.thumbnailImage, fullscreen);
        }
        // 0x180 means the vm changed or everything was invalidated. Both bits also lie in 0x188,
        // so by this point supported has been read from the current vm.
        if ((0x180L & dirtyFlags) != 0L) {
            this.rewindButton.setEnabled(supported);
            this.settingsButton.setEnabled(supported);
            this.previousButton.setEnabled(supported);
            this.nextButton.setEnabled(supported);
            this.stopButton.setEnabled(supported);
            this.positionSeekBar.setEnabled(supported);
        }
        if (landscapeDirty != 0L) {
            BindingAdaptersKt.bindVisibility(this.settingsButton, settingsVisible);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.timeLabel, timeLabelText);
        }
        if (seekingDirty != 0L) {
            BindingAdaptersKt.bindVisibility(this.previousButton, previousVisible);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            ImageView imageView = this.thumbnailImage;
            // A null aspectIcon leaves the current image in place.
            if (aspectIcon != null) {
                imageView.setImageResource(aspectIcon);
            }
        }
    }

    @Override
    public final void setVm(PlayerVm variable) {
        // Bit 0x80 lies in every flow mask, so a new view model has all seven flows re-registered
        // and reread, along with isSupported. Property id 13 is announced before the rebind
        // request.
        this.vm = variable;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

}
