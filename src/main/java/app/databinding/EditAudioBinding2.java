package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.audio.EditAudioVm;

import app.billing.BindingAdaptersKt;
import audio.AudioEditState;
import callback.ClickListener;

/**
 * Generated binding for the audio edit card. One click id opens the audio picker, and four
 * observed flows are applied in executeBindings().
 */
public final class EditAudioBinding2 extends EditAudioBaseBinding implements ClickListener.ClickCallback {

    public final ClickListener clickListener;
    public final ImageView iconImage;

    public final MaterialCardView mboundView0;

    public long mDirtyFlags;

    public EditAudioBinding2(DataBindingComponent bindings, View root) {
        // Five views with no includes and no unbound ids.
        this(bindings, root, mapBindings(bindings, root, 5, null, null));
    }

    private EditAudioBinding2(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(root, (TextView) bindingComponent[3], (TextView) bindingComponent[4], (ShapeableImageView) bindingComponent[1], bindings);
        // Every bit is set, and invalidateAll() then narrows the flags to 32 for the first full bind.
        this.mDirtyFlags = -1;
        this.titleText.setTag((Object) null);
        this.mboundView0 = (MaterialCardView) bindingComponent[0];
        this.mboundView0.setTag((Object) null);
        this.iconImage = (ImageView) bindingComponent[2];
        this.iconImage.setTag((Object) null);
        this.artwork.setTag((Object) null);
        this.durationText.setTag((Object) null);
        setRootTag(root);
        // Only one click id is used, so onClick does not check callbackId.
        this.clickListener = new ClickListener((ClickListener.ClickCallback) this, 1);
        invalidateAll();
    }

    public final boolean onChangeSubtitle(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 marks positionState, which is observed at local field 2 and shown in
            // durationText.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeStatus(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 marks selectionState, which is observed at local field 0 and drives whether
            // the icon or the artwork is shown.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeLabel(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks durationState, which is observed at local field 1 and shown in
            // titleText.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View sourceView) {
        EditAudioVm viewModel = this.audioVm;
        if (viewModel != null) {
            // The track source id is passed on to the picker, so it knows which track to replace.
            int trackId = viewModel.session.track.source.id;
            viewModel.getPl().navigate(R.id.action_to_audio_picker, trackId);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsSnapshot;
        boolean artworkVisible;
        boolean iconVisible;
        String durationValue;
        String labelValue;
        String coverPath;
        MutableStateFlow statusObservable;
        MutableStateFlow durationObservable;
        synchronized (this) {
            dirtyFlagsSnapshot = this.mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes that arrive during
            // binding remain pending for the next pass.
            this.mDirtyFlags = 0;
        }
        // Bits 0-3 mark the observed flows, bit 4 the view model, bit 5 a full rebind.
        EditAudioVm viewModel = this.audioVm;
        // The masks follow the same scheme as elsewhere: 48 covers view model and full rebind,
        // plus one flow bit. For example, 56 = 8 + 48.
        if ((dirtyFlagsSnapshot & 63) != 0) {
            if ((dirtyFlagsSnapshot & 49) != 0) {
                statusObservable = viewModel != null ? viewModel.getSelectionState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, statusObservable);
                AudioEditState.ExportStatus statusValue = statusObservable != null ? (AudioEditState.ExportStatus) statusObservable.getValue() : null;
                // A null status counts as not Error, so the artwork is shown and the icon is
                // hidden.
                artworkVisible = statusValue != AudioEditState.ExportStatus.Error;
                iconVisible = statusValue == AudioEditState.ExportStatus.Error;
            } else {
                artworkVisible = false;
                iconVisible = false;
            }
            if ((dirtyFlagsSnapshot & 50) != 0) {
                durationObservable = viewModel != null ? viewModel.getDurationState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, durationObservable);
                labelValue = durationObservable != null ? (String) durationObservable.getValue() : null;
            } else {
                labelValue = null;
            }
            if ((dirtyFlagsSnapshot & 52) != 0) {
                // durationObservable is reused for each flow in turn; only the value read right
                // after each registration is used.
                durationObservable = viewModel != null ? viewModel.getPositionState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, durationObservable);
                durationValue = durationObservable != null ? (String) durationObservable.getValue() : null;
            } else {
                durationValue = null;
            }
            if ((dirtyFlagsSnapshot & 56) != 0) {
                durationObservable = viewModel != null ? viewModel.getTrackState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, durationObservable);
                coverPath = durationObservable != null ? (String) durationObservable.getValue() : null;
            } else {
                coverPath = null;
            }
        } else {
            artworkVisible = false;
            iconVisible = false;
            coverPath = null;
            durationValue = null;
            labelValue = null;
        }
        if ((dirtyFlagsSnapshot & 50) != 0) {
            TextViewBindingAdapter.setText(this.titleText, labelValue);
        }
        if ((32 & dirtyFlagsSnapshot) != 0) {
            // The whole card is clickable, but the listener is attached only on a full rebind.
            this.mboundView0.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlagsSnapshot & 49) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.iconImage, iconVisible);
            BindingAdaptersKt.bindVisibilityOrHide(this.artwork, artworkVisible);
        }
        if ((dirtyFlagsSnapshot & 56) != 0) {
            // The cover loads only when trackState or the view model changes, while its visibility
            // follows the status mask.
            BindingAdaptersKt.loadCover(this.artwork, coverPath);
        }
        if ((dirtyFlagsSnapshot & 52) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 5 requests a full rebind.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 map to dirty bits 0 to 3. Any fieldId other than 0 is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    StateFlow observable = (StateFlow) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                StateFlow observable2 = (StateFlow) object;
                return onChangeSubtitle(fieldId);
            }
            StateFlow observable3 = (StateFlow) object;
            return onChangeLabel(fieldId);
        }
        StateFlow observable4 = (StateFlow) object;
        return onChangeStatus(fieldId);
    }

    @Override
    public final void setVm(EditAudioVm vm) {
        this.audioVm = vm;
        synchronized (this) {
            // Bit 4 makes every flow be re-read from the new view model.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
