/*
 * Binds an EditImageVm to a clickable card that shows two texts and an image preview. Three
 * StateFlows on the vm (label, source and blankUri) are registered as local fields 0 to 2, and
 * their changes set dirty bits through onFieldChange. executeBindings re-reads only the flows
 * whose bits are set, writing source into message, label into messageForDescription and blankUri
 * into the preview. A click on the card goes through mCallback1 to _internalCallbackOnClick, which
 * navigates to the image picker with the editor target's id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import d1.DataBindingComponent;
import d1.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import fe.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.billing.BindingAdaptersKt;

public final class ImagePanelBinding extends EditImageBinding5  implements ClickListener.ClickCallback{

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final MaterialCardView mboundView0;
    /**
     * Field initializers run right after the super constructor call, so these copy whatever the
     * inherited fields hold at that point.
     */
    public final TextView message = titleText;
    public final TextView messageForDescription = descriptionText;
    public final ShapeableImageView preview = imagePreview;
    // listeners
    public final ClickListener mCallback1;

    public ImagePanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ImagePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image and slots 2 and 3 are the two texts; slot 0 is the card root.
        super(root, (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , bindingComponent);
        this.message.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageForDescription.setTag(null);
        this.preview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 tags this card's click; the callback handles only this one source and does
        // not read the id.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /** hasPendingBindings under the name the parent binding asks its include (the size arrives after the first pass). */
    @Override
    public final boolean l() {
        return hasPendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no includes, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public final boolean onChangeVmSource(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local ids map to bits: 0 vm.label→0x1, 1 vm.source→0x2, 2 vm.blankUri→0x4. Only fieldId
        // 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLabel(fieldId);
            case 1 :
                return onChangeVmSource(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone means a full rebind, since every mask in executeBindings contains it. It
            // is also the only bit that attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setVm(EditImageVm Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x8 is in all three read masks (0x19, 0x1a, 0x1c), so a new vm re-reads and
            // re-registers every flow.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditImageVm vm = this.vm;
        // data holders
        String label = null;
        String source = null;
        MutableStateFlow<String> vmLabel = null;
        MutableStateFlow<String> vmSource = null;
        String blankUri = null;
        MutableStateFlow<String> vmBlankUri = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a new label value sets 0x1. Then 0x1 & 0x19 is nonzero, but 0x1 & 0x1a and
            // 0x1 & 0x1c are zero, so only label is read and only messageForDescription is
            // updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.label
                    vmLabel = vm.label;
                }
                // Re-registering with the current flow keeps onFieldChange case 0 tied to the vm
                // that is now bound. With no vm, the registration gets null and label stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmLabel);
                if (vmLabel != null) {
                    // read vm.label.getValue()
                    label = vmLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.source
                    vmSource = vm.source;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmSource);
                if (vmSource != null) {
                    // read vm.source.getValue()
                    source = vmSource.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.blankUri
                    vmBlankUri = vm.blankUri;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmBlankUri);
                if (vmBlankUri != null) {
                    // read vm.blankUri.getValue()
                    blankUri = vmBlankUri.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.message, source);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.messageForDescription, label);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdaptersKt.loadCoverImage(this.preview, blankUri);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        EditImageVm vm = this.vm;

        // Nothing happens when no vm is bound. Otherwise the id of vm.editor.target is passed
        // along with the navigation action.
        if (vm != null) {
            // vm.editor.target.id
            int vmEditorTargetId = vm.editor.target.id;

            vm.resources.navigateWithTrack(R.id.action_to_image_picker, vmEditorTargetId);
        }
    }
}
