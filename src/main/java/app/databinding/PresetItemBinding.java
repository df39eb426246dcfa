/*
 * Binds one alpha-preset list item: a ShapeableImageView shows the preset's bitmap and carries its
 * name as content description, and a TextView shows the name. The item's bitmap flow is the only
 * observed value; q() marks it dirty and h() reloads the image. Clicking the image copies the
 * preset's X and Y alpha gradients into the track holder's current params, records a history entry
 * and fires the model's close event.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alpha.AlphaPreset;
import app.callback.ClickListener;
import app.model.TrackParams;
import app.preset.AlphaPresetItem;
import app.track.TrackHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

@SuppressWarnings("unchecked")
public final class PresetItemBinding extends VPresetBinding3 implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 bitmap flow changed, 0x2 model set, 0x4 preset item set, and 0x8 full refresh with
     * listener wiring. The field starts as all ones until n() in the constructor sets 0x8.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;
    public final ClickListener mCallback1;
    /**
     * Private copy of the model that onClick reads; setVm keeps it in step with the inherited
     * vpresetVm.
     */
    private VPresetVm vm;

    public PresetItemBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 3, null, null));
    }

    private PresetItemBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the image passed to the superclass as mboundView0. bindings[0] is the
        // root LinearLayout, which is tagged but not kept.
        super(bindingComponent, root, (ShapeableImageView) bindings[1]);
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Assigned, not ORed, so earlier pending bits are replaced by 0x8, which every mask in
            // h() includes.
            mDirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Other local ids report no change and set no bit.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow presetItemBitmap = (kotlinx.coroutines.flow.StateFlow) object;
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
        this.vm = Vm;
        this.vpresetVm = Vm;
        synchronized(this) {
            // No mask in h() includes 0x2, so a new model changes no view; the model is only read
            // when the image is clicked.
            mDirtyFlags |= 0x2L;
        }
        f(13);
        super.s();
    }

    @Override
    public final void setPresetItem(final AlphaPresetItem PresetItem) {
        this.presetItem = PresetItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        f(10);
        super.s();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSdkIntPresetItemPresetName = null;
        kotlinx.coroutines.flow.MutableStateFlow presetItemBitmap = null;
        AlphaPresetItem presetItem = this.presetItem;
        Bitmap presetItemBitmapGet = null;

        // 0xc is preset item (0x4) plus full refresh (0x8). 0xd adds the bitmap bit 0x1, so a
        // bitmap change re-reads only the image and leaves the name as it was.
        if ((dirtyFlags & 0xcL) != 0) {

                if (presetItem != null) {
                    // read presetItem.presetName
                    androidxDatabindingViewDataBindingSdkIntPresetItemPresetName = presetItem.presetName;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (presetItem != null) {
                    // read presetItem.bitmap
                    presetItemBitmap = presetItem.bitmap;
                }
                d1.o_2.a(this, 0, presetItemBitmap);


                if (presetItemBitmap != null) {
                    // read presetItem.bitmap.getValue()
                    presetItemBitmapGet = (Bitmap) presetItemBitmap.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // The same name string serves as the image's content description and as the label
                // text.
                if (d1.k_2.SDK_INT >= 4) {
                    this.mboundView0.setContentDescription(androidxDatabindingViewDataBindingSdkIntPresetItemPresetName);
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSdkIntPresetItemPresetName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // a missing bitmap leaves the current image in place
            if (presetItemBitmapGet != null) {
                this.mboundView0.setImageBitmap(presetItemBitmapGet);
            }
        }
    }
    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // vm
        VPresetVm vm = this.vm;
        // presetItem
        AlphaPresetItem presetItem = this.presetItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;




        // With no model bound the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            TrackHolder trackHolder = vm.trackHolder;
            TrackParams baseTrack = presetItem.baseTrack;
            AlphaPreset alphaPreset = presetItem.alphaPreset;
            // apply the preset to a copy of the base track, then take over its alpha gradients
            TrackParams presetParams = new TrackParams();
            presetParams.copyFrom(baseTrack, false);
            AlphaPresetItem.Companion.apply(presetParams, alphaPreset);
            // Each copyInto copies the whole source array into the current params starting at
            // index 0, so the destination arrays must be at least as long as the preset's. Both
            // the X and Y halves take the mode, alphas and positions.
            TrackParams currentX = trackHolder.currentParams();
            currentX.gradientAXMode = presetParams.gradientAXMode;
            kotlin.collections.ArraysKt.copyInto(presetParams.gradientAXAlphas, currentX.gradientAXAlphas, 0, 0, presetParams.gradientAXAlphas.length);
            kotlin.collections.ArraysKt.copyInto(presetParams.gradientAXPositions, currentX.gradientAXPositions, 0, 0, presetParams.gradientAXPositions.length);
            TrackParams currentY = trackHolder.currentParams();
            currentY.gradientAYMode = presetParams.gradientAYMode;
            kotlin.collections.ArraysKt.copyInto(presetParams.gradientAYAlphas, currentY.gradientAYAlphas, 0, 0, presetParams.gradientAYAlphas.length);
            kotlin.collections.ArraysKt.copyInto(presetParams.gradientAYPositions, currentY.gradientAYPositions, 0, 0, presetParams.gradientAYPositions.length);
            // Runs only after the X and Y copies are complete, and the close event is fired after
            // that.
            trackHolder.history.record(trackHolder, "copyGradientAXAYFrom");
            vm.closeEvent.fire();
        }
    }
}
