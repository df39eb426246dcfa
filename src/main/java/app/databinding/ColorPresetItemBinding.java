package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import callback.ClickListener;
import app.colorgrid.GradientPreset;
import app.colorgrid.PresetGradientItem;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

/**
 * This binds one gradient preset card. Tapping the card passes the item to its onSelect callback.
 */
public final class ColorPresetItemBinding extends AbstractColorPresetBinding implements ClickListener.ClickCallback {

    public final MaterialCardView mboundView0;
    public final ClickListener mCallback7;

    public ColorPresetItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ColorPresetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ColorPresetView) bindings[1]
            );
        this.presetView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both the view model and its onSelect callback may be null. In either case the tap is
        // ignored.
        PresetGradientItem viewModel = mViewModel;
        if (viewModel != null) {
            Function1<GradientPreset, Unit> viewModelOnSelect = viewModel.getOnSelect();
            if (viewModelOnSelect != null) {
                viewModelOnSelect.a(viewModel);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PresetGradientItem viewModel = mViewModel;
        long labelFlags = 0x3L & dirtyFlags;
        String viewModelLabel = labelFlags != 0L && viewModel != null ? viewModel.getLabel() : null;
        // The content description is set only when getBuildSdkInt() is at least 4. A null label is still
        // applied when the view model is null.
        if (labelFlags != 0L && getBuildSdkInt() >= 4) {
            this.presetView.setContentDescription(viewModelLabel);
        }
        // The click listener is attached only on the initial pass (0x2).
        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This resets the flags to the initial bit so that the listener gets attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(PresetGradientItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    // dirty flags: 0x1 viewModel, 0x2 initial
    public long mDirtyFlags = -1L;
}
