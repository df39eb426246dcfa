/*
 * Binds a frame layout that includes a color panel layout to a view model, and hands that view
 * model's color picker view model to the included binding. Pending work is kept as bits in
 * mDirtyFlags under the object's lock: setViewModel() and q() set bits, and n() sets the
 * invalidate-all bit and also invalidates the included panel. h() takes and clears the bits and
 * pushes the values into the panel. l() reports pending work for this binding or for its panel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.colorgrid.ColorPickerViewModel;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public final class ColorPickerBinding extends ZenviNiaPanelBinding {

    /**
     * Declares one include for the root layout at index 0: the layout color_picker_include, placed
     * in binding slot 1, which the constructor casts to ColorPanelBinding.
     */
    public static final d1.k_2.e_2 sIncludes;
    static {
        sIncludes = new d1.k_2.e_2(2);
        sIncludes.a(0, new String[] {"color_picker_include"}, new int[] {1}, new int[] {R.layout.color_picker_include});
    }
    // views
    public final FrameLayout mboundView0;
    /**
     * Initialized only after super(...) has returned, from colorInclude as the superclass holds it
     * at that point.
     */
    public final ColorPanelBinding panelView = this.colorInclude;
    protected ZenviNiaVm mViewModel;

    private static Object[] p(d1.e_2 bindingComponent, View root, int count, d1.k_2.e_2 includes, android.util.SparseIntArray viewsWithIds) {
        return d1.k_2.p(bindingComponent, root, count, includes, viewsWithIds);
    }




    public ColorPickerBinding(d1.e_2 bindingComponent, View root) {

        // Two slots: 0 is the root frame layout and 1 is the included panel declared in sIncludes.
        this(bindingComponent, root, p(bindingComponent, root, 2, sIncludes, null));
    }

    private ColorPickerBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ColorPanelBinding) bindings[1]));

        // the included layout reports its changes to this binding
        d1.k_2 panelView = this.panelView;
        if (panelView != null) {
            setContainedBinding(panelView);
        }
        mboundView0 = ((FrameLayout) bindings[0]);
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with the invalidate-all bit, so the first h() pass sets the panel item.
        n();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the included panel. Only fieldId 0 marks bit 0x1 and returns true, and
        // any other id returns false. Bit 0x1 lies outside the 0x6 mask in h(), so such a change
        // reaches only the trailing panelView.i() call.
        switch (localFieldId) {
            case 0 : {
                ColorPanelBinding panelView = (ColorPanelBinding) object;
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
        this.mViewModel = Vm;
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        f(13);
        super.s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts here too, so a panel change alone makes this
        // binding report itself dirty.
        if (panelView.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included panel as well, so both bindings are rebuilt together.
        panelView.n();
        s();
    }

    @Override
    public final void v(LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        panelView.v(lifecycleOwner);
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ZenviNiaVm viewModel = mViewModel;
        // viewModel.colorPickerVm
        ColorPickerViewModel viewModelColorPickerVm = null;


        // Mask 0x6 is the viewModel bit 0x2 or the invalidate-all bit 0x4. Example: setViewModel
        // sets 0x2, and 0x2 & 0x6 is nonzero, so the panel gets vm.colorPickerVm. With a null view
        // model the panel item is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelColorPickerVm = viewModel.colorPickerVm;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.panelView.setItem(viewModelColorPickerVm);
        }
        // Runs on every pass, whatever bits were set, after any new item has been handed over.
        panelView.i();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
