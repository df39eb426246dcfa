/*
 * Binds a layout holding a RecyclerView and an included slider_compact layout to a VPresetVm, and
 * feeds the vm's transparencySlider into the included SliderBinding2. Changes are tracked as bits
 * in mDirtyFlags: 0x1 for the slider object, 0x2 for the vm and 0x4 for the first pass. setVm,
 * setViewModel and a change report for the slider set these bits. h() takes and clears them in one
 * locked step, then pushes the slider into the include. n(), l() and v() act on this binding and
 * repeat on slider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SliderViewModel;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

public final class VPresetBinding extends VPresetListBinding  {

    public static final d1.k_2.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new d1.k_2.e_2(4);
        // slider_compact is paired with slot 2, which the constructor reads as slider. R.id.rv is
        // mapped to slot 3, the RecyclerView passed to the superclass.
        sIncludes.setIncludes(1, 
            new String[] {"slider_compact"},
            new int[] {2},
            new int[] {R.layout.slider_compact});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
    }
    public final SliderBinding2 slider;

    public VPresetBinding(d1.e_2 bindingComponent, View root) {
        // The array has 4 slots: 0 and 1 are LinearLayouts, 2 is the slider binding and 3 is the
        // RecyclerView.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VPresetBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.slider = (SliderBinding2) bindings[2];
        if (this.slider != null) {
            setContainedBinding(this.slider);
        }
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Called last, after slider is assigned, because n() also calls slider.n().
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                // Overwrites the flags with the first-pass bit 0x4. That bit is inside the 0x7
                // mask of h(), so the first pass pushes the slider even before any vm is set.
                mDirtyFlags = 0x4L;
        }
        slider.n();
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included slider counts as pending work here too.
        if (slider.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(VPresetVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 causes vm.transparencySlider to be read again. With a null vm, the include
            // then receives null.
            mDirtyFlags |= 0x2L;
        }
        f(13);
        s();
    }

    @Override
    public final void setViewModel(VPresetVm viewModel) {
        // Keeps the vm in the superclass's viewModel field as well, then goes through setVm so the
        // dirty bit and the rest of that method apply in the same way.
        this.viewModel = viewModel;
        setVm(viewModel);
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        // The included slider gets the same lifecycle owner as this binding.
        slider.v(lifecycleOwner);
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the transparencySlider passed with id 0 in h(). Any other local id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTransparencySlider((SliderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTransparencySlider(SliderViewModel VmTransparencySlider, int fieldId) {
        // Only fieldId 0 counts. It marks 0x1 so the next pass hands the slider to the include
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VPresetVm vm = mVm;
        SliderViewModel vmTransparencySlider = null;

        // Any of the three bits causes the slider to be read again. If vm is null, the value stays
        // null and the include receives null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.transparencySlider
                    vmTransparencySlider = vm.transparencySlider;
                }
            x(0, vmTransparencySlider);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.slider.setItem(vmTransparencySlider);
        }
        slider.i();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.transparencySlider
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
