/*
 * Binds an EditCaptionVm to a layout whose FrameLayout root holds one included
 * RelativeTouchPadBinding, and hands the view model's arrowPadShadowSize to that include as its
 * item. Dirty bits live in mDirtyFlags under the instance lock: setViewModel sets 2, invalidateAll
 * sets 4, q sets 1, and h takes and clears them in one step before deciding what to push.
 * invalidateAll and setLifecycleOwner also call into the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import obvelin.TouchPadControls;

public final class EditCaptionBindingImpl extends EditCaptionBinding6 {

    /**
     * The array size 2 matches the two slots the constructor reads: slot 0 is the root, and slot 1
     * holds the include that these arrays pair with its name and layout.
     */
    public static final d1.k_2.e_2 CAPTION_INCLUDES;

    /**
     * The value -1 has every bit set, so the first h pass sees bits 2 and 4 and pushes the item
     * even before a view model exists.
     */
    public long mDirtyFlags = -1;

    public final FrameLayout captionPad;

    // The short names of invalidateAll, requestRebind and notifyPropertyChanged that this binding calls.



    static {
        CAPTION_INCLUDES = new d1.k_2.e_2(2);
        CAPTION_INCLUDES.a(0, new String[] {"relative_touch_pad_include"}, new int[] {1}, new int[] {R.layout.relative_touch_pad_include});
    }

    public EditCaptionBindingImpl(d1.e_2 bindingComponent, View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 2, CAPTION_INCLUDES, null));
    }

    private EditCaptionBindingImpl(d1.e_2 bindingComponent, View view, Object[] p) {
        super(bindingComponent, view, (RelativeTouchPadBinding) p[1]);
        captionPad = (FrameLayout) p[0];
        captionPad.setTag(null);
        if (captionEditor != null) {
            setContainedBinding(captionEditor);
        }
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void h() {
        long j;
        TouchPadControls touchPadControls;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditCaptionVm editCaptionVm = viewModel;
        // Mask 6 covers a new view model (bit 2) and a full rebind (bit 4). For example, flags 2
        // with a view model push its arrowPadShadowSize, and a null view model pushes null. Flags
        // 1 alone leave the include's item untouched.
        touchPadControls = ((j & 6L) == 0 || editCaptionVm == null) ? null : editCaptionVm.arrowPadShadowSize;
        if ((j & 6L) != 0) {
            captionEditor.setItem(touchPadControls);
        }
        captionEditor.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (captionEditor.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits 1 or 2 are replaced by bit 4, which the
            // mask in h still covers.
            mDirtyFlags = 4;
        }
        captionEditor.n();
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        captionEditor.v(lifecycleOwner);
    }

    @Override
    public final void setViewModel(EditCaptionVm editCaptionVm) {
        viewModel = editCaptionVm;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        f(13);
        s();
    }
}
