/*
 * Binds the shape edit panel to an EditShapeVm. Two switches are two-way bound to the
 * horizontalCenter and verticalCenter state flows, and the rotate slider goes into an included
 * slider layout. Two buttons either send a false boolean event to the editor or reset flip and
 * rotation on the shape state. Each observed source sets one bit in dirtyFlags through
 * onFieldChange, setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings clears the
 * bits and refreshes only targets whose mask matches. Switch toggles go back through
 * InverseBindingListener objects into the flows, whose emissions return as field changes that
 * re-check the switches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.spectrum.visual.VisualTrack;
import app.ui.SliderViewModel;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditShapeBinding7 extends EditShapeBinding6 implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // One slider layout is included under the view in slot 3 and bound to slot 6 of the
        // eight-slot array; slot 6 becomes the base class spectrumControls.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includes1 = new String[1];
        includes1[0] = "slider";
        int[] lIncludes1 = new int[1];
        lIncludes1[0] = com.ixvinix.visualizationvideomaker.R.layout.slider;
        int[] includes1Ids = new int[1];
        includes1Ids[0] = 6;
        sIncludes.setIncludes(3, includes1, includes1Ids, lIncludes1);
        sViewsWithIds = new SparseIntArray();
        // Only the scroll view is found by id, in slot 7; slots 0 to 5 are the tagged views read
        // in the constructor.
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.scrollView, 7);
    }
    
    // views
    public final Button firstButton;
    public final Button secondButton;
    public final MaterialSwitch firstSwitch;
    public final MaterialSwitch secondSwitch;
    /**
     * This initializer runs after the base constructor returns, so it picks up spectrumControls as
     * already set from slot 6.
     */
    private final SpectrumControlsBinding mboundView2 = spectrumControls;
    /**
     * Read by executeBindings, both click actions and both inverse listeners; setViewModel also
     * copies it into the base class field.
     */
    private EditShapeVm mviewModel;
    
    /**
     * Relays with source ids 1 and 2, for firstButton and secondButton.
     */
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    /**
     * Each inverse listener reads its switch and writes the result into one flow: the first into
     * horizontalCenter, the second into verticalCenter.
     */
    public final InverseBindingListener firstSwitchListener;
    public final InverseBindingListener secondSwitchListener;
    
    // state
    public long dirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set while this pass runs are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditShapeVm viewModel = mviewModel;
        boolean viewModelVerticalCenterGetValue = false;
        boolean viewModelHorizontalCenterGetValue = false;
        SliderViewModel viewModelRotateSlider = null;

        // Bits: 0x1 rotate slider, 0x2 verticalCenter, 0x4 horizontalCenter, 0x8 slot 3, 0x10 view
        // model, 0x20 full invalidate. Each mask joins one source bit with 0x10 and 0x20. 0x37
        // covers every bit except 0x8, so flags of 0x8 alone read nothing from the view model.
        boolean innerDirtyFlags = (dirtyFlags & 0x37L) != 0;
        if (innerDirtyFlags) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rotateSlider
                    viewModelRotateSlider = viewModel.rotateSlider;
                }
                // Slot 0 routes rotate slider changes to onFieldChange case 0; null is registered
                // when there is no view model.
                updateRegistration(0, viewModelRotateSlider);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow viewModelVerticalCenter = null;
                if (viewModel != null) {
                    // read viewModel.verticalCenter
                    viewModelVerticalCenter = viewModel.verticalCenter;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelVerticalCenter);
                // safeUnbox gives false for a missing flow or a null value, so without a view
                // model secondSwitch is set unchecked.
                viewModelVerticalCenterGetValue = safeUnbox(viewModelVerticalCenter != null ? (Boolean) viewModelVerticalCenter.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableStateFlow viewModelHorizontalCenter = null;
                if (viewModel != null) {
                    // read viewModel.horizontalCenter
                    viewModelHorizontalCenter = viewModel.horizontalCenter;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHorizontalCenter);
                viewModelHorizontalCenterGetValue = safeUnbox(viewModelHorizontalCenter != null ? (Boolean) viewModelHorizontalCenter.getValue() : null);
            }
        }
        // Runs only on the first pass and after invalidateAll. Each inverse listener is installed
        // as the switch's check-change hook, with null for the plain listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The adapter changes the checked state only when it differs. Writing back a value
            // that was just read from the switch therefore leaves the switch unchanged.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelHorizontalCenterGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelVerticalCenterGetValue);
        }
        // A rotate slider change (0x1), a new view model or a full invalidate hands the slider to
        // the included layout.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView2.setItem(viewModelRotateSlider);
        }
        // The child runs on every pass, so its own pending changes are flushed along with this
        // binding.
        mboundView2.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included slider counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 start value; 0x20 is in every source mask, so the next pass re-reads
            // everything and attaches the listeners.
            dirtyFlags = 0x20L;
        }
        // The included slider binding is invalidated as well, so it redraws fully.
        mboundView2.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the registrations in executeBindings, slot 3 goes to
        // onChangeMboundView2, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRotateSlider(fieldId);
            case 1 :
                return onChangeViewModelVerticalCenter(fieldId);
            case 2 :
                return onChangeViewModelHorizontalCenter(fieldId);
            case 3 :
                return onChangeMboundView2(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRotateSlider(int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerticalCenter(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHorizontalCenter(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for slot 3; the next pass clears it together with the others.
     */
    public final boolean onChangeMboundView2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to the included slider binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
    
    // Callback Actions
    @Override
    public final void onCallbackClick(View view, int sourceId) {
        // Source id 1 is firstClickListener and 2 is secondClickListener; other ids do nothing,
        // and a null view model skips both actions.
        switch(sourceId) {
            case 1: {
                EditShapeVm viewModel = this.mviewModel;

                if ((viewModel) != (null)) {
                    // The editor is looked up at click time, and a null editor skips the event.
                    AppController handlerEditor = viewModel.editor;
                    if (handlerEditor != null) {
                        handlerEditor.notifyBooleanEvent(false);
                    }
                }
            }
            break;
            case 2: {
                EditShapeVm viewModel = this.mviewModel;

                if ((viewModel) != (null)) {
                    // restore the default values of the shape's delegated properties
                    VisualTrack shapeState = viewModel.shapeState;
                    // After the reset, flipX and flipY are false and rotate is 0.0; each value is
                    // written to the shapeState read from the view model.
                    Boolean off = Boolean.FALSE;
                    shapeState.setFlipX(off);
                    VisualTrack shapeState2 = viewModel.shapeState;
                    shapeState2.setFlipY(off);
                    VisualTrack shapeState3 = viewModel.shapeState;
                    Float zero = 0.0F;
                    shapeState3.setRotate(zero);
                }
            }
            break;
        }
    }
    public EditShapeBinding7(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditShapeBinding7(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Only slot 6, the included slider binding, goes to the base class.
        super(dataBindingComponent, root
            , (SpectrumControlsBinding) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        // Each relay is created next to its button, so every final field exists before the closing
        // invalidateAll.
        this.firstClickListener = new ClickListener(this, 1);
        this.firstSwitch = (MaterialSwitch) bindings[4];
        this.firstSwitch.setTag(null);
        // For example, turning firstSwitch on sets horizontalCenter to true. Once the flow emits,
        // slot 2 sets 0x4, and the next pass matches only 0x34, finding the switch already
        // checked.
        this.firstSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the switch state back to viewModel.horizontalCenter
                boolean viewModelHorizontalCenter = firstSwitch.isChecked();
                EditShapeVm viewModel = mviewModel;
                if (viewModel != null) {
                    MutableStateFlow viewModelHorizontalCenter1 = viewModel.horizontalCenter;
                    if (viewModelHorizontalCenter1 != null) {
                        viewModelHorizontalCenter1.setValue(viewModelHorizontalCenter);
                    }
                }
            }
        }
        ;
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.secondClickListener = new ClickListener(this, 2);
        ((LinearLayout) bindings[3]).setTag(null);
        this.secondSwitch = (MaterialSwitch) bindings[5];
        this.secondSwitch.setTag(null);
        // Same path for verticalCenter: a toggle writes the flow, its emission sets 0x2 through
        // slot 1, and only the 0x32 branch runs next.
        this.secondSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the switch state back to viewModel.verticalCenter
                boolean viewModelVerticalCenter = secondSwitch.isChecked();
                EditShapeVm viewModel = mviewModel;
                if (viewModel != null) {
                    MutableStateFlow viewModelVerticalCenter1 = viewModel.verticalCenter;
                    if (viewModelVerticalCenter1 != null) {
                        viewModelVerticalCenter1.setValue(viewModelVerticalCenter);
                    }
                }
            }
        }
        ;
        // Links the included slider binding to this one, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.mboundView2);
        root.setTag(R.id.dataBinding, this);
        // Called last, so both click relays and both inverse listeners exist before the pass that
        // attaches them.
        invalidateAll();
    }
    @Override
    public final void setViewModel(EditShapeVm viewModel) {
        this.mviewModel = viewModel;
        super.viewModel = viewModel;
        synchronized(this) {
            // 0x10 matches all three source masks but not 0x20, so the values are re-read and
            // re-registered while the listeners stay as they are.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
