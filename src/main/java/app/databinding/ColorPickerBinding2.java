package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import callback.ClickListener;
import app.colorgrid.ColorPickerViewModel;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.CoroutineKtKt;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.player_settings.BackgroundColorVm;

public final class ColorPickerBinding2 extends BackgroundColorBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * All bits start set until the constructor's invalidateAll() narrows them to 4.
     */
    public long dirtyFlags = -1L;
    public final Button colorButton;
    public final ClickListener mCallback1;

    static {
        // The include sits in slot 0 at binding index 2, matching the array[2] cast below. Three
        // is the total slot count.
        includes.setIncludes(0, new String[]{"color_picker_include"}, new int[]{2}, new int[]{R.layout.color_picker_include});
    }

    public ColorPickerBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, null));
    }

    private ColorPickerBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (ColorPanelBinding) array[2]);
        if (this.colorInclude != null) {
            setContainedBinding(this.colorInclude);
        }
        ((LinearLayout) array[0]).setTag(null);
        this.colorButton = (Button) array[1];
        this.colorButton.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final BackgroundColorVm colorVm = this.viewModel;
        if (colorVm != null) {
            // Nothing is sent when no view model is bound. Otherwise a command built from the
            // current model goes out on its colorEvents.
            CoroutineKtKt.signal(colorVm.getColorEvents(), ViewModelKt.getViewModelScope(colorVm));
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BackgroundColorVm viewModel = this.viewModel;
        // The mask 6 covers bit 2 (new view model) and bit 4 (full invalidation). Bit 1, set by
        // onFieldChange(), is not in it, so field-0 changes alone do not call setItem again.
        final long viewModelDirty = 6L & dirtyFlags;
        final ColorPickerViewModel colorSlider = viewModelDirty != 0L && viewModel != null ? viewModel.getColorSlider() : null;
        if (viewModelDirty != 0L) {
            this.colorInclude.setItem(colorSlider);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The click listener is attached only on a full invalidation. It does not depend on
            // the model.
            this.colorButton.setOnClickListener(this.mCallback1);
        }
        executeBindingsOn(this.colorInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.colorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.colorInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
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
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.colorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final BackgroundColorVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }
}
