package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.colorgrid.ColorPickerViewModel;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Binds a frame that holds an included color panel and passes the color picker view model of the
 * spectrum view model to it.
 */
public final class ColorPickerBinding extends ZenviNiaPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The included layout fills slot 1 of the two binding slots.
        sIncludes.setIncludes(0, new String[] {"color_picker_include"}, new int[] {1}, new int[] {R.layout.color_picker_include});
    }
    // views
    public final FrameLayout mboundView0;

    public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the binding of the included panel, not a plain view.
        super(bindingComponent, root, ((ColorPanelBinding) bindings[1]));

        // the included layout reports its changes to this binding
        ViewDataBinding colorInclude = this.colorInclude;
        if (colorInclude != null) {
            // Wires the included binding to this one as its container binding.
            setContainedBinding(colorInclude);
        }
        mboundView0 = ((FrameLayout) bindings[0]);
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ColorPanelBinding colorInclude = (ColorPanelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ZenviNiaVm Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (colorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included panel is reset too, so that its own first bind runs.
        colorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so that the included panel can observe live values.
        colorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ZenviNiaVm viewModel = this.viewModel;
        // viewModel.colorPickerVm
        ColorPickerViewModel viewModelColorPickerVm = null;


        // Mask 0x6 covers a new view model and the initial bind.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelColorPickerVm = viewModel.colorPickerVm;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.colorInclude.setItem(viewModelColorPickerVm);
        }
        // Runs the pending bindings of the included panel every time, even when this binding had
        // nothing to update.
        executeBindingsOn(colorInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorInclude
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
