/*
 * Binds the color balance editing screen to an EditImageVm. It keeps three included slider
 * bindings pointed at the view model's blue, green and red slider models, shows or hides a
 * container from the alignmentIndex flow, and routes two button clicks back into the view model.
 * Change notifications arrive through q, which only sets bits in mDirtyFlags. executeBindings
 * later takes and clears those bits, refreshes just the views whose bits are set, then flushes the
 * three child bindings. invalidateAll and setViewModel also feed mDirtyFlags and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import callback.ClickListener;
import app.billing.prefs.AppController;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import databinding.ViewDataBindingKtx;
import app.spectrum.visual.ImageEditor;
import app.ui.SliderViewModel;
import app.billing.BindingAdaptersKt;

// Binding implementation for the edit image color balance layout
public final class EditImageColorBalanceBinding extends AbstractEditImageBinding2
        implements ClickListener.ClickCallback {

    /**
     * Tells the view mapper that the view at index 3 holds three included slider layouts at
     * binding indexes 4, 5 and 6. The size 12 covers indexes 0 through 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout ids to binding indexes 7 to 11 for views that have ids but no bound expressions,
     * so mapBindings can place them in the array the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, new String[]{"slider", "slider", "slider"},
                new int[]{4, 5, 6},
                new int[]{R.layout.slider,
                        R.layout.slider,
                        R.layout.slider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.toggleGroup, 8);
        sViewsWithIds.put(R.id.isColorBalanceMode0Checked, 9);
        sViewsWithIds.put(R.id.isColorBalanceMode1Checked, 10);
        sViewsWithIds.put(R.id.isColorBalanceMode2Checked, 11);
    }

    /**
     * Button at binding index 1; its click reaches _internalCallbackOnClick with source id 1.
     */
    public final Button mboundView1;
    /**
     * Container at index 3 holding the three included sliders; executeBindings sets its visibility
     * from the alignmentIndex flow.
     */
    public final LinearLayout mboundView3;
    /**
     * mCallback1 and mCallback2 forward clicks with source ids 1 and 2 to
     * _internalCallbackOnClick; executeBindings attaches them only on a full invalidate.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    /**
     * Pending change bits, guarded by synchronized(this). executeBindings reads 0x1, 0x4 and 0x8
     * for the objects at slots 0, 2 and 3 (blue, green and red slider models), 0x40 for the
     * alignmentIndex flow at slot 6, 0x80 for a new view model and 0x100 for invalidateAll. The
     * initial -1 is replaced by 0x100 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public EditImageColorBalanceBinding(DataBindingComponent bindingComponent, View root) {
        // Maps all 12 views of root in one pass using the include and id tables above, then
        // delegates.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // The bound views are mapped once and handed to the superclass from here
    private EditImageColorBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mode buttons at 9 to 11, the button at 2, the included slider bindings at 6, 5
        // and 4 and the toggle group at 8 to the superclass, whose fields are used below.
        super(bindingComponent, root,
                (Button) bindings[9],
                (Button) bindings[10],
                (Button) bindings[11],
                (Button) bindings[2],
                (SpectrumControlsBinding) bindings[6],
                (SpectrumControlsBinding) bindings[5],
                (SpectrumControlsBinding) bindings[4],
                (MaterialButtonToggleGroup) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.fourthButton.setTag(null);
        // Each included slider is registered as a child of this binding, skipping a null one.
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The integer is the source id that _internalCallbackOnClick switches on.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Marks everything dirty so the first pass refreshes all views and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock first, then each included slider, so a change
        // pending only in a child still reports true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 alone reaches every branch of executeBindings because
            // each mask there contains it.
            mDirtyFlags = 256;
        }
        // Children are invalidated too, so their next pass rebinds them fully.
        thirdItem.invalidateAll();
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included slider gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(EditImageVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every view model mask (0x1cd, 0x181, 0x184, 0x188, 0x1c0). A new view
            // model therefore re-reads all three slider models and the alignmentIndex flow, but
            // does not reattach click listeners (0x100).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                SliderViewModel vmMode = (SliderViewModel) object;
                return onChangeVmMode(fieldId);
            }
            case 1: {
                SpectrumControlsBinding vmRedBalance = (SpectrumControlsBinding) object;
                return onChangeVmRedBalance(fieldId);
            }
            case 2: {
                SliderViewModel vmShadows = (SliderViewModel) object;
                return onChangeVmShadows(fieldId);
            }
            case 3: {
                SliderViewModel vmHighlights = (SliderViewModel) object;
                return onChangeVmHighlights(fieldId);
            }
            case 4: {
                SpectrumControlsBinding vmBlueBalance = (SpectrumControlsBinding) object;
                return onChangeVmBlueBalance(fieldId);
            }
            case 5: {
                SpectrumControlsBinding vmGreenBalance = (SpectrumControlsBinding) object;
                return onChangeVmGreenBalance(fieldId);
            }
            case 6: {
                // A change at slot 6 sets 0x40, which executeBindings tests through mask 0x1c0 to
                // recompute visibility.
                kotlinx.coroutines.flow.StateFlow vmAlignmentIndex = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 0 handler for the blue slider model; bit 0x1 passes masks 0x1cd and 0x181, so firstItem
     * is re-set.
     */
    public final boolean onChangeVmMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmRedBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler for the green slider model; bit 0x4 triggers the 0x184 branch that re-sets
     * secondItem.
     */
    public final boolean onChangeVmShadows(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler for the red slider model; bit 0x8 triggers the 0x188 branch that re-sets
     * thirdItem.
     */
    public final boolean onChangeVmHighlights(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmBlueBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmGreenBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        SliderViewModel blueSliderModel = null;
        SliderViewModel greenSliderModel = null;
        SliderViewModel redSliderModel = null;
        kotlinx.coroutines.flow.MutableStateFlow colorBalanceMode = null;
        boolean colorBalanceVisibility = false;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a notification arriving
            // mid-pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditImageVm viewModel = mViewModel;

        // 0x1cd is the union of the four inner masks. For example, a red slider change alone (0x8)
        // passes here but passes only the 0x188 test below, so only thirdItem is re-set.
        if ((dirtyFlags & 0x1cdL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.blueSlider
                    blueSliderModel = viewModel.blueSlider;
                }
                // Registers slot 0 on the current model so its later changes reach q as slot 0;
                // with no view model the model stays null.
                updateRegistration(0, blueSliderModel);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.greenSlider
                    greenSliderModel = viewModel.greenSlider;
                }
                updateRegistration(2, greenSliderModel);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.redSlider
                    redSliderModel = viewModel.redSlider;
                }
                updateRegistration(3, redSliderModel);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alignmentIndex
                    colorBalanceMode = viewModel.alignmentIndex;
                }
                // Observes the flow at slot 6 so new values reach q, then reads its current value
                // right away.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, colorBalanceMode);

                // A null flow passes null to safeUnbox. The container shows only when the mode is
                // not 0: mode 1 makes colorBalanceVisibility true, and mode 0 hides it.
                int colorBalanceModeInt0 = ViewDataBinding.safeUnbox(
                        colorBalanceMode != null ? (Integer) colorBalanceMode.getValue() : null);

                colorBalanceVisibility = ((colorBalanceModeInt0) != (0));
            }
        }
        // Listeners read mViewModel at click time, so they are attached only on a full invalidate,
        // not on a view model change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.fourthButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdaptersKt.bindVisibility(this.mboundView3, colorBalanceVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Each child gets its slider model when its own bit, a new view model or a full
            // invalidate is pending; with no view model it receives null.
            this.firstItem.setItem(blueSliderModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.secondItem.setItem(greenSliderModel);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.thirdItem.setItem(redSliderModel);
        }
        // Children are flushed after setItem, so each binds its new item in this same pass.
        thirdItem.executePendingBindings();
        secondItem.executePendingBindings();
        firstItem.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                EditImageVm viewModel = mViewModel;
                if (viewModel != null) {
                    // restore the default color balance and record it in the edit history
                    ImageEditor editor = viewModel.editor;
                    // The four setters run before history.record, so the recorded entry receives
                    // the editor already reset. updateSliders runs last, after the editor holds
                    // the reset values.
                    editor.setColorBalanceMode(0);
                    editor.setColorBalanceR(0.0F);
                    editor.setColorBalanceG(0.0F);
                    editor.setColorBalanceB(0.0F);
                    editor.history.record(editor, "resetColorBalance");
                    viewModel.updateSliders();
                }
            }
        } else {
            EditImageVm viewModel = mViewModel;
            if (viewModel != null) {
                // Source 1 sends false to notifyBooleanEvent on the view model's resources
                // controller, skipped when that controller is null.
                AppController isOpenGetValue = viewModel.resources;
                if (isOpenGetValue != null) {
                    isOpenGetValue.notifyBooleanEvent(false);
                }
            }
        }
    }
}
