/*
 * Binds a button and an included colour panel to a BackgroundColorVm. setViewModel and n() mark
 * bits in dirtyFlags. h() takes and clears those bits under the lock, passes the vm's colorSlider
 * to the panel on bit 2 or 4, and attaches the click listener on bit 4. A click hands the vm's
 * colorEvents and its viewModelScope to signal. The panel shares this binding's lifecycle owner
 * and its invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import callback.ClickListener;
import app.colorgrid.ColorPickerViewModel;
import app.coroutine.CoroutineKtKt;
import androidx.lifecycle.ViewModelKt;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm;

public final class ColorPickerBinding2 extends BackgroundColorBinding implements ClickListener.ClickHandler {
    /**
     * The slot 2 listed here must match array[2], which the constructor casts to
     * ColorPanelBinding, so change both together.
     */
    public static final d1.k_2.e_2 includes = new d1.k_2.e_2(3);
    public long dirtyFlags = -1L;
    public final Button colorButton;
    public final ClickListener mCallback1;
    public final ColorPanelBinding colorPicker = this.colorInclude;
    protected BackgroundColorVm mViewModel;




    static {
        includes.a(0, new String[]{"color_picker_include"}, new int[]{2}, new int[]{R.layout.color_picker_include});
    }

    public ColorPickerBinding2(final d1.e_2 bindingComponent, final View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 3, includes, null));
    }

    private ColorPickerBinding2(final d1.e_2 bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (ColorPanelBinding) array[2]);
        if (this.colorPicker != null) {
            setContainedBinding(this.colorPicker);
        }
        ((LinearLayout) array[0]).setTag(null);
        this.colorButton = (Button) array[1];
        this.colorButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before n(), which marks bit 4, because on that bit h() hands mCallback1 to
        // setOnClickListener.
        this.mCallback1 = new ClickListener(this, 1);
        this.n();
    }

    /**
     * Both arguments are ignored, so every click takes the same path, and with no vm set a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final View view, final int sourceId) {
        final BackgroundColorVm colorVm = this.mViewModel;
        if (colorVm != null) {
            CoroutineKtKt.signal(colorVm.colorEvents, ViewModelKt.getViewModelScope(colorVm));
        }
    }

    @Override
    public final void h() {
        final long dirtyFlags;
        // The flags are read and cleared in one locked step, so a bit marked while the views are
        // being updated stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BackgroundColorVm mViewModel = this.mViewModel;
        // Mask 6 is bit 2 (new vm) plus bit 4 (full invalidation). After setViewModel alone the
        // flags are 2, and 2 & 6 = 2, so the panel gets the new slider but the listener is not set
        // again.
        final long viewModelDirty = 6L & dirtyFlags;
        final ColorPickerViewModel colorSlider = viewModelDirty != 0L && mViewModel != null ? mViewModel.colorSlider : null;
        if (viewModelDirty != 0L) {
            this.colorPicker.setItem(colorSlider);
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.colorButton.setOnClickListener(this.mCallback1);
        }
        this.colorPicker.i();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.colorPicker.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.colorPicker.n();
        this.s();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean b = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.colorPicker.v(lifecycleOwner);
    }

    /**
     * Stores the vm both in mViewModel, which the click and h() read, and in the base's viewModel,
     * then marks bit 2.
     */
    @Override
    public final void setViewModel(final BackgroundColorVm mViewModel) {
        this.mViewModel = mViewModel;
        this.viewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.f(13);
        this.s();
    }
}
