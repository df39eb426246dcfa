/*
 * Binds a caption color screen to its SimpleEditCaptionColorVm by wrapping one included color
 * panel binding inside a FrameLayout. Setting the view model marks bit 2 and n() marks bit 4. h()
 * then passes the view model's ColorPickerViewModel to the include's setItem and runs the
 * include's pending bindings. The include also receives this binding's lifecycle owner, and its
 * pending state counts toward this binding's.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm;
import app.colorgrid.ColorPickerViewModel;

public final class SimpleColorPickerBinding extends CaptionColorBinding {

    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(2);

    static {
        // Slot 0, the container, holds color_picker_include at slot 1.
        includedLayouts.a(0, new String[]{"color_picker_include"}, new int[]{1}, new int[]{R.layout.color_picker_include});
    }

    public final FrameLayout colorPickerContainer;

    public SimpleColorPickerBinding(@Nullable d1.e_2 bindingComponent, @NonNull View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 2, includedLayouts, null));
    }

    private SimpleColorPickerBinding(d1.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (ColorPanelBinding) bindings[1]);
        if (colorInclude != null) {
            setContainedBinding(colorInclude);
        }
        this.colorPickerContainer = (FrameLayout) bindings[0];
        this.colorPickerContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable SimpleEditCaptionColorVm arg0) {
        super.viewModel = arg0;
        synchronized(this) {
            // Bit 2 feeds mask 6 in h(), so the include receives the new picker model.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, @Nullable Object arg1) {
        switch(localFieldId) {
            case 0:
                return onChangeColorPanelBinding(fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 0 is the included panel; a change there sets bit 1, which mask 6 does not cover.
     */
    private boolean onChangeColorPanelBinding(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner arg0) {
        super.setLifecycleOwner(arg0);
        colorInclude.setLifecycleOwner(arg0);
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        SimpleEditCaptionColorVm viewModel = null;
        @Nullable ColorPickerViewModel viewModel_colorPickerViewModel = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = super.viewModel;
        // 6 = 2|4; with a null view model the include gets a null item.
        if ((dirtyFlags & 6) != 0) {
            if (viewModel != null) {
                viewModel_colorPickerViewModel = viewModel.getColorPickerViewModel();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            colorInclude.setItem(viewModel_colorPickerViewModel);
        }
        // Runs on every pass, even when mask 6 is clear, so the include's own pending bits are
        // applied.
        executeBindingsOn(colorInclude);
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Sets bit 4 alone, then invalidates the include as well so both rebind.
            dirtyFlags = 4;
        }
        colorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (colorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Bits of the bindings still waiting to be rebound
    public long dirtyFlags = 0xffffffffffffffffL;
}
