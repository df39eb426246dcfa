/*
 * Keeps four StateFlows of an EditAudioVm in step with an audio card's title, duration, artwork
 * and error icon, and turns a tap on the card into navigation to the audio picker. Flow changes
 * come in through q, which sets one bit per flow in mDirtyFlags. setVm adds bit 16 and n sets bit
 * 32. h takes a locked snapshot of the bits, clears them and updates only the views whose mask the
 * snapshot hits. The click goes from clickListener to onClick, which reads the current track id
 * from the bound model.
 */
package app.databinding;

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

public final class EditAudioBinding2 extends EditAudioBaseBinding implements ClickListener.ClickCallback {

    /**
     * Built with callback id 1; onClick does not branch on the id it receives.
     */
    public final ClickListener clickListener;
    public final ImageView iconImage;

    public final MaterialCardView mboundView0;

    /**
     * Bit 1 is selectionState, 2 durationState, 4 positionState, 8 coverPath, 16 a new view model,
     * and 32 a full rebind. Every mask in h includes 16 and 32, so those two bits refresh every
     * view that has one.
     */
    public long mDirtyFlags;

    public EditAudioBinding2(d1.e_2 bindings, View root) {
        // Five slots: index 0 is the card, 1 the artwork, 2 the icon, 3 the title and 4 the
        // duration, as the private constructor reads them.
        this(bindings, root, d1.k_2.p(bindings, root, 5, null, null));
    }

    private EditAudioBinding2(d1.e_2 bindings, View root, Object[] bindingComponent) {
        super(root, (TextView) bindingComponent[3], (TextView) bindingComponent[4], (ShapeableImageView) bindingComponent[1], bindings);
        // The -1 lasts only until n() at the end of the constructor sets the flags to 32.
        this.mDirtyFlags = -1;
        this.titleText.setTag((Object) null);
        this.mboundView0 = (MaterialCardView) bindingComponent[0];
        this.mboundView0.setTag((Object) null);
        this.iconImage = (ImageView) bindingComponent[2];
        this.iconImage.setTag((Object) null);
        this.artwork.setTag((Object) null);
        this.durationText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener((ClickListener.ClickCallback) this, 1);
        // Runs after every view field and the click listener are assigned, so the pass started
        // from bit 32 finds them all set.
        n();
    }

    /**
     * q calls this for local field 2 (positionState). It marks bit 4 and returns true only when
     * the id passed in is 0.
     */
    public final boolean onChangeSubtitle(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * q calls this for local field 0 (selectionState). It marks bit 1 only when the id passed in
     * is 0.
     */
    public final boolean onChangeStatus(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * q calls this for local field 1 (durationState). It marks bit 2 only when the id passed in is
     * 0.
     */
    public final boolean onChangeLabel(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onClick(View sourceView, int callbackId) {
        EditAudioVm viewModel = this.audioVm;
        if (viewModel != null) {
            int trackId = viewModel.mediator.getTrackState().track.id;
            viewModel.navigator.navigate(R.id.action_to_audio_picker, trackId);
        }
    }

    @Override
    public final void h() {
        long dirtyFlagsSnapshot;
        boolean artworkVisible;
        boolean iconVisible;
        String durationValue;
        String labelValue;
        String coverPath;
        kotlinx.coroutines.flow.StateFlow statusObservable;
        kotlinx.coroutines.flow.StateFlow durationObservable;
        // Taking and clearing the snapshot under the lock means a change that lands after this
        // point keeps its bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlagsSnapshot = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 0-3 mark the observed flows, bit 4 the view model, bit 5 a full rebind.
        EditAudioVm viewModel = this.audioVm;
        // Example: if only coverPath emits, q sets bit 8, the snapshot is 8, and of masks 49, 50,
        // 52 and 56 only 56 matches, so only the cover is reloaded. After setVm the snapshot is
        // 16: all four masks match and every flow is re-read, but the click listener is not
        // reattached, because that needs bit 32.
        if ((dirtyFlagsSnapshot & 63) != 0) {
            if ((dirtyFlagsSnapshot & 49) != 0) {
                statusObservable = viewModel != null ? viewModel.selectionState : null;
                // Local field 0 here is the id that q maps to onChangeStatus and bit 1. The other
                // flows use 1, 2 and 3 in the same way.
                d1.o_2.a(this, 0, statusObservable);
                AudioEditState.ExportStatus statusValue = statusObservable != null ? (AudioEditState.ExportStatus) statusObservable.getValue() : null;
                // Artwork and icon are shown exclusively. Error shows the icon and hides the
                // artwork. Any other status, including null when no model or flow is bound, shows
                // the artwork.
                artworkVisible = statusValue != AudioEditState.ExportStatus.Error;
                iconVisible = statusValue == AudioEditState.ExportStatus.Error;
            } else {
                artworkVisible = false;
                iconVisible = false;
            }
            if ((dirtyFlagsSnapshot & 50) != 0) {
                durationObservable = viewModel != null ? viewModel.durationState : null;
                d1.o_2.a(this, 1, durationObservable);
                // The durationState value is formatted here and later written to titleText under
                // mask 50.
                labelValue = durationObservable != null ? EditAudioVm.Companion.formatTime((Long) durationObservable.getValue()) : null;
            } else {
                labelValue = null;
            }
            if ((dirtyFlagsSnapshot & 52) != 0) {
                durationObservable = viewModel != null ? viewModel.positionState : null;
                d1.o_2.a(this, 2, durationObservable);
                // The positionState value is formatted into durationValue for durationText under
                // mask 52.
                durationValue = durationObservable != null ? EditAudioVm.Companion.formatTime((Long) durationObservable.getValue()) : null;
            } else {
                durationValue = null;
            }
            if ((dirtyFlagsSnapshot & 56) != 0) {
                durationObservable = viewModel != null ? viewModel.coverPath : null;
                d1.o_2.a(this, 3, durationObservable);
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, labelValue);
        }
        // The card's click listener is only set on a full rebind, since it never depends on the
        // view model.
        if ((32 & dirtyFlagsSnapshot) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlagsSnapshot & 49) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.iconImage, iconVisible);
            BindingAdaptersKt.bindVisibilityOrHide(this.artwork, artworkVisible);
        }
        if ((dirtyFlagsSnapshot & 56) != 0) {
            BindingAdaptersKt.loadCover(this.artwork, coverPath);
        }
        if ((dirtyFlagsSnapshot & 52) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits pending before are replaced by 32. Because
            // every mask in h contains 32, nothing is skipped.
            this.mDirtyFlags = 32;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    kotlinx.coroutines.flow.StateFlow observable = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                kotlinx.coroutines.flow.StateFlow observable2 = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeSubtitle(fieldId);
            }
            kotlinx.coroutines.flow.StateFlow observable3 = (kotlinx.coroutines.flow.StateFlow) object;
            return onChangeLabel(fieldId);
        }
        kotlinx.coroutines.flow.StateFlow observable4 = (kotlinx.coroutines.flow.StateFlow) object;
        return onChangeStatus(fieldId);
    }

    @Override
    public final void setVm(EditAudioVm vm) {
        // The model is stored before bit 16 is marked, so the next h pass, which rechecks all four
        // masks, reads flows from the new model.
        this.audioVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        f(13);
        s();
    }
}
