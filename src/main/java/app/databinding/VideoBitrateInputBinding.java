/*
 * Binds a bitrate entry dialog to a VideoBitrateInputDialog and its view model. Text typed into
 * bitrateInput is written back to the view model's bitrateText flow, while h() pushes bitrateText,
 * hintText and hasError out to the input and the label. The start button reads the typed kbps,
 * checks it against the view model's min and max, stores a bitrate on the editor's encoder, and
 * emits the close event. Bits in mDirtyFlags, raised by q() and setVm and cleared by h(), decide
 * which views are refreshed.
 */
package app.databinding;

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
import app.callback.ClickListener;
import app.event.EventsKt;

public final class VideoBitrateInputBinding
        extends VideoBitrateInputDialogBinding implements ClickListener.ClickCallback {
    /**
     * h() registers this through setTextWatcher. It copies bitrateInput's text into the view
     * model's bitrateText and is skipped when vm or the flow is null.
     */
    public final d1.g_2 bitrateInputandroidTextAttrChanged = new d1.g_2() {
        @Override
        public final void a() {
            // Inverse of vm.viewModel.bitrateText
            String bitrateInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(VideoBitrateInputBinding.this.bitrateInput);
            VideoBitrateInputDialog vm = VideoBitrateInputBinding.this.vm;
            if (vm != null) {
                kotlinx.coroutines.flow.MutableStateFlow<String> vmBitrateText = vm.getViewModel().bitrateText;
                if (vmBitrateText != null) {
                    vmBitrateText.setValue(bitrateInputText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 hasError, 0x2 bitrateText, 0x4 vm, 0x8 one-time setup. The -1 start value becomes
     * 0x8 when the constructor calls n().
     */
    private long mDirtyFlags = -1L;
    public final Button startButton;
    public final ClickListener startClickListener;

    public VideoBitrateInputBinding(d1.e_2 bindingComponent, View root_) {
        this(bindingComponent, root_, d1.k_2.p(bindingComponent, root_, 4, null, null));
    }

    private VideoBitrateInputBinding(d1.e_2 bindingComponent, View root_, Object[] bindings) {
        // The superclass takes slot 2 as a TextInputEditText and slot 1 as a TextView. Slot 0 is
        // the root layout and slot 3 the start button.
        super(bindingComponent, root_, (TextInputEditText) bindings[2], (TextView) bindings[1]);
        this.bitrateInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.startButton = (Button) bindings[3];
        this.startButton.setTag(null);
        this.bitrateLabel.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        // listeners
        startClickListener = new ClickListener(this, 1);
        n();
    }

    /**
     * Change notices under local id 0 (hasError) land here, and only fieldId 0 raises bit 0x1.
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
    public final void onClick(View view, int callbackArg) {
        // A tap while vm is null does nothing.
        VideoBitrateInputDialog vm = this.vm;
        if (vm != null) {
            VideoBitrateInputVm viewModel = vm.getViewModel();
            int inputKbps = viewModel.getInputKbps();
            // The range is inclusive at both ends. Example: with minKbps 100, maxKbps 50000 and
            // input 8000, inRange is true and 8000 * 1000 = 8000000 is stored. An input of 60000
            // is out of range, so the preset's value is stored.
            boolean inRange = inputKbps <= viewModel.maxKbps && viewModel.minKbps <= inputKbps;
            AppController editorState = viewModel.editorState;
            // Out-of-range input falls back to the preset's bitrate
            int bitrate = inRange ? viewModel.getInputKbps() * 1000 : editorState.encoder.getPreset().getVideoBitrate();
            editorState.encoder.setVideoBitrate(bitrate);
            // The close event is emitted only after the bitrate is set, in the view model's scope.
            EventsKt.emit(viewModel.closeEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step keeps bits raised during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoBitrateInputDialog vm = this.vm;
        String vmBitrateTextGet = null;
        Boolean vmHasErrorGet;
        String vmHintText;
        // Worked example: after setVm the flags are 0x4, which overlaps 0xd, 0xc and 0xe, so
        // hasError, hintText and bitrateText are all read again. A lone text change (0x2) overlaps
        // only 0xe, so only the input text is set.
        if ((dirtyFlags & 0xfL) != 0L) {
            VideoBitrateInputVm vmViewModel;
            if (vm != null) {
                vmViewModel = vm.getViewModel();
            } else {
                vmViewModel = null;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> vmHasError;
                if (vmViewModel != null) {
                    vmHasError = vmViewModel.hasError;
                } else {
                    vmHasError = null;
                }
                // Local id 0 ties hasError to bit 0x1 in q().
                d1.o_2.a(this, 0, vmHasError);
                if (vmHasError != null) {
                    vmHasErrorGet = (Boolean) vmHasError.getValue();
                } else {
                    vmHasErrorGet = null;
                }
            } else {
                vmHasErrorGet = null;
            }
            // hintText is a plain field, not an observed flow, so it is read again only for vm or
            // setup (0xc).
            vmHintText = (dirtyFlags & 0xcL) != 0L && vmViewModel != null ? vmViewModel.hintText : null;
            if ((dirtyFlags & 0xeL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<String> vmBitrateText;
                if (vmViewModel != null) {
                    vmBitrateText = vmViewModel.bitrateText;
                } else {
                    vmBitrateText = null;
                }
                // Local id 1 ties bitrateText to bit 0x2 in q().
                d1.o_2.a(this, 1, vmBitrateText);
                if (vmBitrateText != null) {
                    vmBitrateTextGet = (String) vmBitrateText.getValue();
                }
            }
        } else {
            vmHasErrorGet = null;
            vmHintText = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so text that was just typed and echoed back through bitrateText is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bitrateInput, vmBitrateTextGet);
        }
        // The text watcher and the click listener are attached only on the setup pass.
        if ((dirtyFlags & 0x8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bitrateInput, null, null, null, bitrateInputandroidTextAttrChanged);
            this.startButton.setOnClickListener(this.startClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bitrateLabel, vmHintText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // vmHasErrorGet may be null when vm, the view model or the flow is missing.
            BindingAdaptersKt.bindVisibilityOrHide(this.bitrateLabel, vmHasErrorGet);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Only the setup bit remains after this assignment.
            mDirtyFlags = 8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Id 0 routes to bit 0x1 and id 1 to bit 0x2, each only for fieldId 0. Any other id
        // returns false.
        if (localFieldId != 0) {
            boolean result = false;
            if (localFieldId != 1) {
                return false;
            }
            kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    result = true;
                }
            }
            return result;
        }
        kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
        return onChangeDirtyFlag(fieldId);
    }

    @Override
    public final void setVm(VideoBitrateInputDialog Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x4 is in every data mask in h(), so the next pass reads all three view model
            // values again.
            mDirtyFlags |= 0x4L;
        }
        f(2);
        s();
    }
}
