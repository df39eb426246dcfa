package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alpha.AlphaPreset;
import callback.ClickListener;
import app.model.TrackParams;
import app.preset.AlphaPresetItem;
import app.track.TrackHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

@SuppressWarnings("unchecked")
public final class PresetItemBinding extends VPresetBinding3 implements ClickListener.ClickCallback {

    /**
     * Dirty bits: 0x1 presetItem.bitmap changed, 0x2 vpresetVm, 0x4 presetItem, 0x8 the one-time full
     * bind. -1 marks everything dirty until invalidateAll() resets it.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;
    public final ClickListener mCallback1;

    public PresetItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PresetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes thumbnailView in the superclass, so the image view is tagged null
        // through that field.
        super(bindingComponent, root, (ShapeableImageView) bindings[1]);
        this.thumbnailView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 alone requests the first pass that attaches the click listener; the data bits
            // are set by the setters.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, presetItem.bitmap, is observed here; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow presetItemBitmap = (StateFlow) object;
        // local field 0 is presetItem.bitmap
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setVm(final VPresetVm Vm) {
        this.vpresetVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR.vm is reported for vpresetVm and BR.presetItem for presetItem; the vpresetVm bit 0x2 is in neither read
        // mask, so a new vpresetVm only takes effect at click time.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public final void setPresetItem(final AlphaPresetItem PresetItem) {
        this.presetItem = PresetItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presetItem);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock so a change arriving during the pass sets
            // new bits for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSdkIntPresetItemPresetName = null;
        MutableStateFlow presetItemBitmap = null;
        AlphaPresetItem presetItem = this.presetItem;
        Bitmap presetItemBitmapGet = null;

        // 0xc is presetItem or the initial pass, the only cases in which the name can differ.
        if ((dirtyFlags & 0xcL) != 0) {

                if (presetItem != null) {
                    // read presetItem.presetName
                    androidxDatabindingViewDataBindingSdkIntPresetItemPresetName = presetItem.getPresetName();
                }
        }
        // 0xd adds bit 0x1, so a bitmap value change refreshes the image without rereading the
        // name.
        if ((dirtyFlags & 0xdL) != 0) {

                if (presetItem != null) {
                    // read presetItem.bitmap
                    presetItemBitmap = presetItem.getBitmap();
                }
                // Runs even when presetItemBitmap is null, so a new item without a bitmap drops
                // the old observer.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, presetItemBitmap);


                if (presetItemBitmap != null) {
                    // read presetItem.bitmap.getValue()
                    presetItemBitmapGet = (Bitmap) presetItemBitmap.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // Content description is only set when the SDK level read through getBuildSdkInt() is at
                // least 4.
                if (getBuildSdkInt() >= 4) {
                    this.thumbnailView.setContentDescription(androidxDatabindingViewDataBindingSdkIntPresetItemPresetName);
                }
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSdkIntPresetItemPresetName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.thumbnailView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // a missing bitmap leaves the current image in place
            if (presetItemBitmapGet != null) {
                this.thumbnailView.setImageBitmap(presetItemBitmapGet);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // vpresetVm
        VPresetVm vpresetVm = this.vpresetVm;
        // presetItem
        AlphaPresetItem presetItem = this.presetItem;
        // vpresetVm != null
        boolean vmJavaLangObjectNull = false;




        // A click before a vpresetVm is set does nothing; presetItem is not null-checked, so a click
        // before setPresetItem throws.
        vmJavaLangObjectNull = (vpresetVm) != (null);
        if (vmJavaLangObjectNull) {
            TrackHolder trackHolder = vpresetVm.trackHolder;
            TrackParams baseTrack = presetItem.baseTrack;
            AlphaPreset alphaPreset = presetItem.getAlphaPreset();
            // apply the preset to a copy of the base track, then take over its alpha gradients
            TrackParams presetParams = new TrackParams();
            // The base track is copied first so the preset never changes baseTrack itself.
            presetParams.copyFrom(baseTrack, false);
            AlphaPresetItem.Companion.apply(presetParams, alphaPreset);
            // Only the X and Y gradient mode, alphas and positions are taken over; all other
            // current parameters stay.
            TrackParams currentX = trackHolder.currentParams();
            currentX.gradientAXMode = presetParams.gradientAXMode;
            System.arraycopy(presetParams.gradientAXAlphas, 0, currentX.gradientAXAlphas, 0, presetParams.gradientAXAlphas.length);
            System.arraycopy(presetParams.gradientAXPositions, 0, currentX.gradientAXPositions, 0, presetParams.gradientAXPositions.length);
            TrackParams currentY = trackHolder.currentParams();
            currentY.gradientAYMode = presetParams.gradientAYMode;
            System.arraycopy(presetParams.gradientAYAlphas, 0, currentY.gradientAYAlphas, 0, presetParams.gradientAYAlphas.length);
            System.arraycopy(presetParams.gradientAYPositions, 0, currentY.gradientAYPositions, 0, presetParams.gradientAYPositions.length);
            // The change is recorded in history before the dialog is closed by closeEvent.
            trackHolder.history.record(trackHolder, "copyGradientAXAYFrom");
            vpresetVm.closeEvent.fire();
        }
    }
}
