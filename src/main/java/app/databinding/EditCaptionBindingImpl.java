package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import obvelin.TouchPadControls;

/**
 * Binds the caption editor's included touch pad to an EditCaptionVm; bit 1 is observed field 0,
 * bit 2 the view model, bit 4 the first pass.
 */
public final class EditCaptionBindingImpl extends EditCaptionBinding6 {

    public static final ViewDataBinding.IncludedLayouts CAPTION_INCLUDES;

    public long mDirtyFlags = -1;

    public final FrameLayout captionPad;

    static {
        CAPTION_INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0 hosts relative_touch_pad_include, whose binding lands in slot 1.
        CAPTION_INCLUDES.setIncludes(0, new String[] {"relative_touch_pad_include"}, new int[] {1}, new int[] {R.layout.relative_touch_pad_include});
    }

    public EditCaptionBindingImpl(DataBindingComponent bindingComponent, View view) {

        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, CAPTION_INCLUDES, null));

    }


    private EditCaptionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] p) {
        super(bindingComponent, view, (RelativeTouchPadBinding) p[1]);
        captionPad = (FrameLayout) p[0];
        captionPad.setTag(null);
        if (captionEditor != null) {
            setContainedBinding(captionEditor);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        TouchPadControls touchPadControls;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditCaptionVm editCaptionVm = viewModel;
        // With the view model bit or first-pass bit set, the pad gets the view model's
        // arrowPadShadowSize, or null without a view model.
        touchPadControls = ((j & 6L) == 0 || editCaptionVm == null) ? null : editCaptionVm.getArrowPadShadowSize();
        if ((j & 6L) != 0) {
            captionEditor.setItem(touchPadControls);
        }
        // The included pad binding is always run after this one.
        executeBindingsOn(captionEditor);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (captionEditor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The first pass uses 4, which makes executeBindings() call setItem once even with no view model
            // set.
            mDirtyFlags = 4;
        }
        captionEditor.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        captionEditor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(EditCaptionVm editCaptionVm) {
        viewModel = editCaptionVm;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
