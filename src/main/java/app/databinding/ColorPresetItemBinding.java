/*
 * Binds one colour preset card to a PresetGradientItem. A click on the card is passed to the
 * item's onSelect handler, and the item's label becomes the preset view's content description.
 * setViewModel sets bit 0x1 and n() sets 0x2 in mDirtyFlags. h() takes and clears those bits
 * inside a synchronized block, then updates only the views whose bits were set.
 */
package app.databinding;

import android.view.View;

import app.callback.ClickListener;
import app.colorgrid.GroupItem;
import app.colorgrid.PresetGradientItem;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

public final class ColorPresetItemBinding extends AbstractColorPresetBinding implements ClickListener.ClickCallback {

    public final MaterialCardView mboundView0;
    public final ClickListener mCallback7;

    public ColorPresetItemBinding(d1.e_2 bindingComponent, View root) {
        // The bindings array has two slots: index 0 is the card root and index 1 is the
        // ColorPresetView handed to the superclass.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 2, null, null));
    }
    private ColorPresetItemBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ColorPresetView) bindings[1]
            );
        this.presetView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only id in this binding, so _internalCallbackOnClick never checks it.
        mCallback7 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        PresetGradientItem viewModel = mViewModel;
        if (viewModel != null) {
            kotlin.jvm.functions.Function1<GroupItem, kotlin.Unit> viewModelOnSelect = viewModel.onSelect;
            if (viewModelOnSelect != null) {
                viewModelOnSelect.invoke(viewModel);
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PresetGradientItem viewModel = mViewModel;
        long labelFlags = 0x3L & dirtyFlags;
        // The label is read only when bit 0x1 or 0x2 is pending; otherwise the description is left
        // untouched.
        String viewModelLabel = labelFlags != 0L && viewModel != null ? viewModel.getLabel() : null;
        if (labelFlags != 0L && d1.k_2.SDK_INT >= 4) {
            this.presetView.setContentDescription(viewModelLabel);
        }
        // The listener is attached only on a pass that has 0x2 set. setViewModel sets 0x1 alone,
        // so a new item keeps the same listener, which reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(PresetGradientItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        f(8);
        s();
    }

    // dirty flags: 0x1 viewModel, 0x2 initial
    public long mDirtyFlags = -1L;
}
