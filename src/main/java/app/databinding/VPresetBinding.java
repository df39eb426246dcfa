package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SliderViewModel;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

/**
 * Binding for the preset list screen. It owns one included slider layout and one RecyclerView, and
 * it forwards refresh, dirty checks and lifecycle to the slider.
 */
public final class VPresetBinding extends VPresetListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 view slots. Slot 1 hosts the "slider_compact" include, whose binding lands
        // in slot 2. The RecyclerView with id rv is slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"slider_compact"},
            new int[] {2},
            new int[] {R.layout.slider_compact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
    }
    public final SliderBinding2 slider;

    public VPresetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a 4-element array indexed by the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VPresetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.slider = (SliderBinding2) bindings[2];
        // The included binding's containing binding is pointed back at this binding, but only when the
        // include was actually inflated.
        if (this.slider != null) {
            setContainedBinding(this.slider);
        }
        // Stores this binding on the root view under R.id.dataBinding, so the root can be mapped
        // back to it.
        setRootTag(root);
        // Requests a full first bind before any view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        slider.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(VPresetVm Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTransparencySlider((SliderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTransparencySlider(SliderViewModel VmTransparencySlider, int fieldId) {
        // Only fieldId 0 dirties the binding; changes to other fields of the slider return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VPresetVm vm = viewModel;
        SliderViewModel vmTransparencySlider = null;

        // Mask 0x7 covers all three flags, so any change re-reads the slider. A null vm binds a
        // null item.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.transparencySlider
                    vmTransparencySlider = vm.getTransparencySlider();
                }
            // Re-registers observation on local field 0 for the current slider, or on nothing when
            // it is null.
            updateRegistration(0, vmTransparencySlider);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.slider.setItem(vmTransparencySlider);
        }
        // Runs the included binding's own pass after its item is set, so it binds the new value.
        executeBindingsOn(slider);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getTransparencySlider()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
