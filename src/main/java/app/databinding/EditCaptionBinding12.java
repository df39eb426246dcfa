/*
 * Binds the caption spacing panel to an EditCaptionVm. It passes the view model's letter-spacing
 * and line-spacing sliders into two included slider layouts, and wires one button whose click
 * sends a false boolean event to the controller from getPl(). Bits in dirtyFlags are 0x1 letter
 * slider, 0x2 line slider, 0x4 view model and 0x8 full invalidate. setViewModel and slider changes
 * set bits, and executeBindings clears them and updates only matching targets. The two child
 * bindings are kept in step throughout: invalidation, lifecycle owner, pending checks and
 * execution all pass down to them.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.ui.SliderViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

public final class EditCaptionBinding12 extends EditCaptionPanelBinding2 implements ClickListener.ClickCallback {

    /**
     * Two slider layouts are included under the view in slot 2 and placed in binding slots 3 and 4
     * of the ten-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 9 are handed to the base class as the anchor buttons and toggle group. Slot 5 is
     * mapped, but this class does not keep it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] includes1 = new String[2];
        includes1[0] = "slider";
        includes1[1] = "slider";
        int[] lIncludes1 = new int[2];
        lIncludes1[0] = com.ixvinix.visualizationvideomaker.R.layout.slider;
        lIncludes1[1] = com.ixvinix.visualizationvideomaker.R.layout.slider;
        int[] includes1Ids = new int[2];
        includes1Ids[0] = 3;
        includes1Ids[1] = 4;
        sIncludes.setIncludes(2, includes1, includes1Ids, lIncludes1);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.scrollView, 5);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.toggleGroup, 6);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.anchorLeft, 7);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.anchorCenter, 8);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.anchorRight, 9);
    }
    
    // views
    public final SpectrumControlsBinding mboundView1;
    public final Button mboundView2;
    public final SpectrumControlsBinding mboundView21;
    
    /**
     * The single relay, with source id 1; onCallbackClick does not check the id.
     */
    public final ClickListener clickListener;
    
    // state
    public long dirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change flagged during this pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditCaptionVm viewModel = this.viewModel;
        SliderViewModel viewModelLetterSpacingSlider3 = null;
        SliderViewModel viewModelLineSpacingSlider = null;

        // Each mask joins a slider bit with 0x4 and 0x8: 0xd for letter spacing, 0xe for line
        // spacing. For example, flags 0x2 from a line slider change match only 0xe, so only
        // mboundView21 gets setItem.
        boolean innerDirtyFlags = (dirtyFlags & 0xfL) != 0;
        if (innerDirtyFlags) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.letterSpacingSlider
                    viewModelLetterSpacingSlider3 = viewModel.getLetterSpacingSlider();
                }
                // Slot 0 routes change callbacks from this slider to onFieldChange case 0. With no
                // view model, null is registered for the slot instead.
                updateRegistration(0, viewModelLetterSpacingSlider3);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.lineSpacingSlider
                    viewModelLineSpacingSlider = viewModel.getLineSpacingSlider();
                }
                updateRegistration(1, viewModelLineSpacingSlider);
            }
        }
        // Only invalidateAll sets 0x8, so the click listener is attached on the first pass and
        // after a full invalidate.
        boolean dirtyFlagsForhandlerEditorState = (dirtyFlags & 0x8L) != 0;
        if (dirtyFlagsForhandlerEditorState) {
            this.mboundView2.setOnClickListener(clickListener);
        }
        boolean dirtyFlagsForViewModelLetterSpacingSlider = (dirtyFlags & 0xdL) != 0;
        if (dirtyFlagsForViewModelLetterSpacingSlider) {
            // Letter spacing goes to mboundView1 (slot 3) and line spacing to mboundView21 (slot
            // 4).
            this.mboundView1.setItem(viewModelLetterSpacingSlider3);
        }
        boolean dirtyFlagsForViewModelLineSpacingSlider = (dirtyFlags & 0xeL) != 0;
        if (dirtyFlagsForViewModelLineSpacingSlider) {
            this.mboundView21.setItem(viewModelLineSpacingSlider);
        }
        // Both children run on every pass, even with no flags set, so their own pending changes
        // are flushed along with the parent.
        mboundView1.executePendingBindings();
        mboundView21.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, matching the child runs at the end
        // of executeBindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 start value; 0x8 alone matches both slider masks, so the next pass
            // re-reads both sliders.
            dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the included slider layouts redraw fully with the
        // parent.
        mboundView1.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateRegistration calls; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLetterSpacingSlider(fieldId);
            case 1 :
                return onChangeViewModelLineSpacingSlider(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLetterSpacingSlider(int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only the line slider bit; field ids other than 0 return false.
     */
    public final boolean onChangeViewModelLineSpacingSlider(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to both included slider bindings.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }
    
    // Callback Actions
    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // The controller is looked up at click time; a missing view model or a null controller
        // skips the event.
        EditCaptionVm viewModel = this.viewModel;

        if ((viewModel) != (null)) {
            AppController handlerEditorState = viewModel.getPl();
            if (handlerEditorState != null) {
                handlerEditorState.notifyBooleanEvent(false);
            }
        }
    }
    public EditCaptionBinding12(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EditCaptionBinding12(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 8, 7, 9 and 6 become the base class anchor buttons and toggle group.
        super(dataBindingComponent, root
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (MaterialButtonToggleGroup) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (Button) bindings[1];
        this.mboundView2.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.mboundView1 = (SpectrumControlsBinding) bindings[3];
        // setContainedBinding links each child to this binding, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView21 = (SpectrumControlsBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // Called last, so the listener and both children exist before the pass that uses them.
        invalidateAll();
    }
    @Override
    public final void setViewModel(EditCaptionVm viewModel) {
        // The field is assigned before the flag is set, so the next pass reads the new view model;
        // BR.viewModel is the property id announced for viewModel.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 matches both slider masks but not 0x8, so both sliders are re-read and
            // reassigned without touching the click listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
