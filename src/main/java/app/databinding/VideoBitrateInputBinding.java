package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.R;
import app.billing.BindingAdaptersKt;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputDialog;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.VideoBitrateInputVm;
import app.billing.prefs.AppController;
import callback.ClickListener;
import app.coroutine.CoroutineKtKt;

/**
 * Binds the bitrate dialog layout: a text field, a label and a start button, with the text field
 * written back two-way into the dialog's view model.
 */
public final class VideoBitrateInputBinding
        extends VideoBitrateInputDialogBinding implements ClickListener.ClickCallback {
    /**
     * Runs when the field's text changes; skips silently while no dialog or text state is
     * attached, so early edits are not stored.
     */
    public final InverseBindingListener bitrateInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.viewModel.bitrateText
            String bitrateInputText = TextViewBindingAdapter.getTextString(VideoBitrateInputBinding.this.bitrateInput);
            VideoBitrateInputDialog vm = VideoBitrateInputBinding.this.vm;
            if (vm != null) {
                MutableStateFlow vmBitrateText = vm.getViewModel().bitrateText;
                if (vmBitrateText != null) {
                    vmBitrateText.setValue(bitrateInputText);
                }
            }
        }
    };
    /**
     * Starts with every bit set so the first rebind refreshes all bindings.
     */
    private long mDirtyFlags = -1L;
    public final Button startButton;
    public final ClickListener startClickListener;

    public VideoBitrateInputBinding(DataBindingComponent bindingComponent, View root_) {
        // Four tagged views are looked up from the root; indices 0 to 3 below match that count.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, null, null));
    }

    private VideoBitrateInputBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, (TextInputEditText) bindings[2], (TextView) bindings[1]);
        this.bitrateInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.startButton = (Button) bindings[3];
        this.startButton.setTag(null);
        this.bitrateLabel.setTag(null);
        setRootTag(root_);
        // listeners
        startClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks the error-state flow as changed; only field id 0 counts as a change.
     */
    public final boolean onChangeDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, View view) {
        VideoBitrateInputDialog vm = this.vm;
        if (vm != null) {
            VideoBitrateInputVm viewModel = vm.getViewModel();
            int inputKbps = viewModel.getInputKbps();
            // Both bounds are inclusive, so minKbps and maxKbps themselves are accepted.
            boolean inRange = inputKbps <= viewModel.maxKbps && viewModel.minKbps <= inputKbps;
            AppController editorState = viewModel.editorState;
            // Out-of-range input falls back to the preset's bitrate
            int bitrate = inRange ? viewModel.getInputKbps() * 1000 : editorState.getEncoder().getPreset().getVideoBitrate();
            editorState.getEncoder().setVideoBitrate(bitrate);
            // The bitrate is stored before the close event, so the dialog only closes after the
            // encoder holds the new value.
            CoroutineKtKt.signal(viewModel.closeEvent, ViewModelKt.getViewModelScope(viewModel));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoBitrateInputDialog vm = this.vm;
        String vmBitrateTextGet = null;
        Boolean vmHasErrorGet;
        String vmHintText;
        if ((dirtyFlags & 0xfL) != 0L) {
            VideoBitrateInputVm vmViewModel;
            if (vm != null) {
                vmViewModel = vm.getViewModel();
            } else {
                vmViewModel = null;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableStateFlow vmHasError;
                if (vmViewModel != null) {
                    vmHasError = vmViewModel.getHasError();
                } else {
                    vmHasError = null;
                }
                // Re-registers the observer on the current error flow so later changes set bit
                // 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmHasError);
                if (vmHasError != null) {
                    vmHasErrorGet = (Boolean) vmHasError.getValue();
                } else {
                    vmHasErrorGet = null;
                }
            } else {
                vmHasErrorGet = null;
            }
            vmHintText = (dirtyFlags & 0xcL) != 0L && vmViewModel != null ? vmViewModel.getHintText() : null;
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableStateFlow vmBitrateText;
                if (vmViewModel != null) {
                    vmBitrateText = vmViewModel.getBitrateText();
                } else {
                    vmBitrateText = null;
                }
                // Observes the text flow as local field 1, whose changes set bit 0x2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmBitrateText);
                if (vmBitrateText != null) {
                    vmBitrateTextGet = (String) vmBitrateText.getValue();
                }
            }
        } else {
            vmHasErrorGet = null;
            vmHintText = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.bitrateInput, vmBitrateTextGet);
        }
        // Bit 0x8 is only set by invalidateAll(), so the text watcher and click listener are attached once per
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.bitrateInput, null, null, null, bitrateInputandroidTextAttrChanged);
            this.startButton.setOnClickListener(this.startClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.bitrateLabel, vmHintText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The label's visibility follows hasError; a null value still reaches the adapter when
            // no vm is attached.
            BindingAdaptersKt.bindVisibilityOrHide(this.bitrateLabel, vmHasErrorGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, leaving only the setup bit, which together with the masks
            // above refreshes everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean result = false;
            if (localFieldId != 1) {
                return false;
            }
            StateFlow flow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    result = true;
                }
            }
            return result;
        }
        StateFlow flow = (StateFlow) object;
        return onChangeDirtyFlag(fieldId);
    }

    @Override
    public final void setVm(VideoBitrateInputDialog Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of binding field id 2, then schedules a rebind.
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
