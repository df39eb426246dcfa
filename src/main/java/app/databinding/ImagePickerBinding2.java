/*
 * Binds an image picker item. When its card is clicked, the current ImagePickerVm is wrapped in an
 * ImagePickAction and handed to AdsUtils.runOnMain. Dirty bits record what needs rebinding:
 * invalidateAll sets 0x2, which makes executeBindings install the click handler, and setViewModel
 * sets 0x1. The flags are read and cleared under the object's lock, so a change that arrives
 * during a pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ads.AdsUtils;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm;

import binding.BindingComponent;
import callback.ClickListener;
import ui.ImagePickAction;

public final class ImagePickerBinding2 extends ImagePickerBindingBase2 implements ClickListener.ClickCallback {
    /**
     * Maps R.id.group_label to slot 1 of the two-slot array that mapBindings fills; slot 0 is the
     * card.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. invalidateAll in the constructor then replaces the value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView itemViewCard;
    public final ClickListener clickHandler;
    private ImagePickerVm mViewModel;

    static {
        sViewsWithIds.put(R.id.group_label, 1);
    }

    public ImagePickerBinding2(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImagePickerBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.itemViewCard = (MaterialCardView) bindings[0];
        this.itemViewCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back as sourceId. onClickCallback ignores it, because this binding
        // wires only the card.
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClickCallback(View view, int sourceId) {
        ImagePickerVm vm = this.mViewModel;
        // If no model has been set yet, the click does nothing.
        if (vm != null) {
            AdsUtils.runOnMain(new ImagePickAction(vm));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.itemViewCard.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(ImagePickerVm viewModel) {
        this.mViewModel = viewModel;
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
