/*
 * Connects the edit-audio screen to its EditAudioVm: the vm's status and error-message flows
 * decide the status text and which parts are shown, and three buttons send clicks to the vm's
 * state or to AppController. Setting the vm, a flow change or invalidateAll each sets a bit in
 * mDirtyFlags; executeBindings later copies and clears those bits and updates only the views tied
 * to them. The included edit_audio_0_include binding gets the same vm and lifecycle owner and is
 * rebound at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

import audio.AudioEditState;
import callback.ClickListener;
import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import app.spectrum.visual.AudioTrackState;

public final class EditAudioBindingImpl extends EditAudioBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots: the include for layout slot 2 lands in slot 7 and the scroll view is
        // found by id into slot 8, which is why the constructor reads indices 0 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"edit_audio_0_include"},
            new int[] {7},
            new int[] {R.layout.edit_audio_0_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
    }

    public final FlexboxLayout flexLayout;

    public final Button playbackRangeButton;

    public final Button volumeButton;

    public final EditAudioBaseBinding baseBinding;

    public final Button selectButton;

    public final TextView statusText;

    public final ClickListener selectListener;

    public final ClickListener volumeListener;

    public final ClickListener rangeListener;

    public long mDirtyFlags = -1L;

    public EditAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EditAudioBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observed local fields: id 0 for vm.status and id 1 for vm.errorMessage, the same ids
        // used in executeBindings and onFieldChange.
        super(2, root, bindingComponent
            );
        ScrollView scrollView = (ScrollView) bindings[8];
        final LinearLayout root0 = (LinearLayout) bindings[0];
        root0.setTag(null);
        this.selectButton = (Button) bindings[1];
        this.selectButton.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.baseBinding = (EditAudioBaseBinding) bindings[7];
        setContainedBinding(this.baseBinding);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.flexLayout = (FlexboxLayout) bindings[4];
        this.flexLayout.setTag(null);
        this.playbackRangeButton = (Button) bindings[5];
        this.playbackRangeButton.setTag(null);
        this.volumeButton = (Button) bindings[6];
        this.volumeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.selectListener = new ClickListener(this, 1);
        this.volumeListener = new ClickListener(this, 3);
        this.rangeListener = new ClickListener(this, 2);
        // Sets bit 0x8, which lies inside every mask in executeBindings, so the first pass fills
        // all views and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Only a change with fieldId 0 on the status flow marks bit 0x1; other field ids return false
     * without marking anything.
     */
    public final boolean onChangeVmStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // A null vm turns every click into a no-op, so clicks arriving before setVm are dropped.
        EditAudioVm vm = this.vm;
        switch (sourceId) {
            case 1: {
                // select button
                if (vm != null) {
                    // Select sets the track's status to the startAnim value held by the same track
                    // state object, then marks the player state pending.
                    AudioTrackState trackState = vm.mediator.getTrackState();
                    trackState.setStatus(trackState.startAnim);
                    vm.playerState.setPending(true);
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    // Range and volume clicks change no state here; each hands its action id to
                    // AppController together with the vm's playerState.
                    AppController.dispatchEventFor(vm.playerState, R.id.action_to_edit_audio_playback_range);
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    AppController.dispatchEventFor(vm.playerState, R.id.action_to_edit_audio_volume);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change landing while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditAudioVm vm = this.vm;
        String vmErrorMessageValue = null;
        boolean isError = false;
        boolean isSelected = false;

        // Bits: 0x1 status changed, 0x2 error message changed, 0x4 vm replaced, 0x8 invalidateAll.
        // 0xd covers status, 0xe the message, 0xc the include and 0x8 alone the listeners; a
        // status change (0x1) re-reads status and visibility but leaves the text and listeners
        // untouched.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                StateFlow vmStatus;
                if (vm != null) {
                    vmStatus = vm.status;
                } else {
                    vmStatus = null;
                }
                // Called on every status pass with the current flow, or null when there is no vm,
                // under local id 0, which matches case 0 in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmStatus);
                AudioEditState.ExportStatus vmStatusValue;
                if (vmStatus != null) {
                    vmStatusValue = (AudioEditState.ExportStatus) vmStatus.getValue();
                } else {
                    vmStatusValue = null;
                }
                // A null vm or null status leaves both flags false, the same as any status other
                // than Selected or Error.
                isSelected = vmStatusValue == AudioEditState.ExportStatus.Selected;
                isError = vmStatusValue == AudioEditState.ExportStatus.Error;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow vmErrorMessage;
                if (vm != null) {
                    vmErrorMessage = vm.errorMessage;
                } else {
                    vmErrorMessage = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmErrorMessage);
                if (vmErrorMessage != null) {
                    vmErrorMessageValue = (String) vmErrorMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.selectButton.setOnClickListener(selectListener);
            this.playbackRangeButton.setOnClickListener(rangeListener);
            this.volumeButton.setOnClickListener(volumeListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The include is handed the vm only on vm replacement or invalidateAll (0xc); flow
            // changes in this binding never reach it here.
            this.baseBinding.setVm(vm);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, vmErrorMessageValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdaptersKt.bindVisibility(this.statusText, isError);
            BindingAdaptersKt.bindVisibilityOrHide(this.flexLayout, isSelected);
        }
        executeBindingsOn(baseBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone already lies in every mask, so earlier bits add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        baseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                StateFlow vmStatus = (StateFlow) object;
                return onChangeVmStatus(fieldId);
            case 1 :
                StateFlow vmErrorMessage = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setVm(EditAudioVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 rebinds status, message and the include but not the listeners, which only 0x8
            // attaches.
            mDirtyFlags |= 0x4L;
        }
        // 13 is the id of the vm variable
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
