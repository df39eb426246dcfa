/*
 * Drives a gradient editor from a GradientState. The remove and add stop buttons follow its
 * canRemoveStop and canAddStop flows, and the included slider takes its visibility from
 * isStopSelected and its view model from positionSlider. The apply button's visibility is always
 * bound to false. setVm and setGlobal feed the same fields as setViewModel and setGradientModel,
 * so each pair holds one object. Each observed value has its own local field id and dirty bit, and
 * executeBindings recomputes a view only when a bit in its mask is set; bit 0x80 from
 * invalidateAll is in every mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import app.billing.BindingAdaptersKt;
import app.ui.SliderViewModel;
import obvelin.GradientState;
import kotlinx.coroutines.flow.StateFlow;
import logging.Logger;
import overlay.LineParams;

/**
 * Binds the spectrum editor layout to an ZenviNiaVm and a GradientViewModel; click ids 1 to 4
 * are routed through _internalCallbackOnClick.
 */
public final class ZenviNiaBinding9 extends ZenviNiaBinding8  implements app.ui.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the ConstraintLayout in slot 2 contains the slider_minimal layout, whose
        // binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"slider_minimal"},
            new int[] {6},
            new int[] {com.ixvinix.visualizationvideomaker.R.layout.slider_minimal});
        // gradientEditView and the buttons container are found by id and placed in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.gradientEditView, 7);
        sViewsWithIds.put(com.ixvinix.visualizationvideomaker.R.id.buttons, 8);
    }
    // views
    @NonNull
    public final android.widget.Button buttonReset;
    @NonNull
    public final android.widget.Button buttonDecrease;
    @NonNull
    public final android.widget.Button buttonIncrease;
    // listeners
    @Nullable
    public final app.ui.ClickListener mCallback3;
    @Nullable
    public final app.ui.ClickListener mCallback1;
    @Nullable
    public final app.ui.ClickListener mCallback4;
    @Nullable
    public final app.ui.ClickListener mCallback2;

    public ZenviNiaBinding9(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZenviNiaBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (app.databinding.AbstractSliderBinding) bindings[6]
            , (android.widget.Button) bindings[3]
            , (com.ixvinix.visualizationvideomaker.ui.view.GradientEditView) bindings[7]
            );
        final android.widget.LinearLayout tmp3 = (android.widget.LinearLayout) bindings[8];
        // Makes the included slider binding a child of this one; its lifecycle owner, pending
        // checks and passes are forwarded to it below.
        setContainedBinding(this.colorPicker);
        this.applyButton.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.buttonReset = (android.widget.Button) bindings[1];
        this.buttonReset.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        this.buttonDecrease = (android.widget.Button) bindings[4];
        this.buttonDecrease.setTag(null);
        this.buttonIncrease = (android.widget.Button) bindings[5];
        this.buttonIncrease.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.ClickListener(this, 3);
        mCallback1 = new app.ui.ClickListener(this, 1);
        mCallback4 = new app.ui.ClickListener(this, 4);
        mCallback2 = new app.ui.ClickListener(this, 2);
        // Ids 1 to 4 go to reset, apply, decrease and increase, as wired in executeBindings; bit
        // 0x80 from this call attaches all four on the first pass.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable ZenviNiaVm ViewModel) {
        // Only the apply button's visibility depends on this field (mask 0xa0); the view model is
        // otherwise read at tap time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // a field id of 0 means that every property changed
    public final boolean onChangeColorPicker(int fieldId) {
        // Bit 0x2 is in none of executeBindings' masks, so a change reported for the include leads
        // only to the unconditional executeBindingsOn(colorPicker).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGradientModelPositionSlider(int fieldId) {
        // Bit 0x8 re-runs mask 0xc8, which hands the slider to colorPicker again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGradientModelCanAddStop(int fieldId) {
        // Bit 0x4 re-runs the increase button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGradientModelCanRemoveStop(int fieldId) {
        // Bit 0x1 re-runs the decrease button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // Decrease removes a stop and increase inserts one on the gradient model, while reset and
        // apply go to the view model; a missing model makes the tap a no-op.
        switch(sourceId) {
            case 3: {
                GradientState gradientModel = mGradientModel;
                if ((gradientModel) != (null)) {
                    gradientModel.removeStop();
                }
                break;
            }
            case 1: {
                ZenviNiaVm viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.reset();
                }
                break;
            }
            case 4: {
                GradientState gradientModel = mGradientModel;
                if ((gradientModel) != (null)) {
                    gradientModel.insertStop();
                }
                break;
            }
            case 2: {
                ZenviNiaVm viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // logs the current gradients as Kotlin initializer arguments
                    LineParams lineParams = viewModel.source.getLineParams();
                    // Each list emits only its first stopCount entries, separated by commas. For
                    // example, stopCount 2 with positions [0.0, 1.0, 0.5] gives "2," then
                    // floatArrayOf(0.0f,1.0f). An array shorter than the count yields fewer
                    // entries.
                    String text = "\n" + lineParams.stopCount + ",\n" + "floatArrayOf(";
                    int index = 0;
                    for (float position : lineParams.stopPositions) {
                        if (index < lineParams.stopCount) {
                            text = text + position + "f";
                        }
                        if (index < lineParams.stopCount - 1) {
                            text = text + ",";
                        }
                        index++;
                    }
                    text = text + "),\n" + "intArrayOf(";
                    index = 0;
                    for (int color : lineParams.stopColors) {
                        if (index < lineParams.stopCount) {
                            // Colors print as eight hex digits including alpha, so -16777216
                            // becomes c(0xff000000).
                            text = text + String.format("c(0x%08x)", color);
                        }
                        if (index < lineParams.stopCount - 1) {
                            text = text + ",";
                        }
                        index++;
                    }
                    // The first block ends with a bare newline rather than a comma, and then the
                    // second count and its lists follow in the same format.
                    text = text + ")\n";
                    text = text + lineParams.secondStopCount + ",\n" + "floatArrayOf(";
                    index = 0;
                    for (float position : lineParams.secondStopPositions) {
                        if (index < lineParams.secondStopCount) {
                            text = text + position + "f";
                        }
                        if (index < lineParams.secondStopCount - 1) {
                            text = text + ",";
                        }
                        index++;
                    }
                    text = text + "),\n" + "intArrayOf(";
                    index = 0;
                    for (int color : lineParams.secondStopColors) {
                        if (index < lineParams.secondStopCount) {
                            text = text + String.format("c(0x%08x)", color);
                        }
                        if (index < lineParams.secondStopCount - 1) {
                            text = text + ",";
                        }
                        index++;
                    }
                    // Only the text is logged; the gradient itself is left unchanged.
                    Logger.instance.debug(text);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GradientState gradientModel = mGradientModel;
        boolean canRemoveStopGet = false;
        boolean canAddStopGet = false;
        SliderViewModel gradientModelPositionSlider = null;
        int isStopSelectedVisibility = 0;

        // 0xdd joins every mask that reads the gradient model; bits 0x2 and 0x20 are absent, so a
        // view model swap or an include change skips these reads.
        if ((dirtyFlags & 0xddL) != 0) {
                // 0xc1 covers three cases: canRemoveStop emitted, a new gradient model was set, or
                // a full invalidation.
                if ((dirtyFlags & 0xc1L) != 0) {
                        StateFlow<Boolean> gradientModelCanRemoveStop = null;
                        if (gradientModel != null) {
                            // read gradientModel.canRemoveStop
                            gradientModelCanRemoveStop = gradientModel.canRemoveStop;
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, gradientModelCanRemoveStop);
                        // safeUnbox turns a null flow or a null value into false, so the decrease
                        // button is disabled when no model is set.
                        canRemoveStopGet = androidx.databinding.ViewDataBinding.safeUnbox(gradientModelCanRemoveStop != null ? gradientModelCanRemoveStop.getValue() : null);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        StateFlow<Boolean> gradientModelCanAddStop = null;
                        if (gradientModel != null) {
                            // read gradientModel.canAddStop
                            gradientModelCanAddStop = gradientModel.canAddStop;
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, gradientModelCanAddStop);
                        canAddStopGet = androidx.databinding.ViewDataBinding.safeUnbox(gradientModelCanAddStop != null ? gradientModelCanAddStop.getValue() : null);
                }
                // 0xc8 covers a positionSlider change, a new gradient model or a full
                // invalidation.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (gradientModel != null) {
                            // read gradientModel.positionSlider
                            gradientModelPositionSlider = gradientModel.positionSlider;
                        }
                        // positionSlider is an ordinary observable, so it uses updateRegistration
                        // rather than the StateFlow variant; slot 3 maps back to
                        // onChangeGradientModelPositionSlider.
                        updateRegistration(3, gradientModelPositionSlider);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        StateFlow<Boolean> gradientModelIsStopSelected = null;
                        if (gradientModel != null) {
                            // read gradientModel.isStopSelected
                            gradientModelIsStopSelected = gradientModel.isStopSelected;
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, gradientModelIsStopSelected);
                        // INVISIBLE rather than GONE keeps the slider's space in the layout when
                        // no stop is selected; without a model the value unboxes to false.
                        boolean isStopSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(gradientModelIsStopSelected != null ? gradientModelIsStopSelected.getValue() : null);
                        // read gradientModel.isStopSelected ? View.VISIBLE : View.INVISIBLE
                        isStopSelectedVisibility = isStopSelectedGet ? View.VISIBLE : View.INVISIBLE;
                        dirtyFlags |= isStopSelectedGet ? 0x200L : 0x100L;
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // isStopSelectedVisibility starts at 0, which is View.VISIBLE, but it is applied only
            // when mask 0xd0 has computed it.
            this.colorPicker.getRoot().setVisibility(isStopSelectedVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // With no gradient model the slider is given a null view model.
            this.colorPicker.setViewModel(gradientModelPositionSlider);
        }
        // Only invalidateAll sets 0x80, so listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.applyButton.setOnClickListener(mCallback2);
            this.buttonReset.setOnClickListener(mCallback1);
            this.buttonDecrease.setOnClickListener(mCallback3);
            this.buttonIncrease.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 means a new view model or a full invalidation, and the value passed is always
            // FALSE.
            BindingAdaptersKt.bindVisibility(this.applyButton, Boolean.FALSE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.buttonDecrease.setEnabled(canRemoveStopGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.buttonIncrease.setEnabled(canAddStopGet);
        }
        // Runs the include's pending bindings after its view model and visibility have been set
        // above.
        executeBindingsOn(this.colorPicker);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the slider include also counts as pending here.
        if (colorPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough because it is part of every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated separately, since its state is not covered by these bits.
        colorPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2, 3 and 4 are the registrations made in executeBindings, and id 1 routes to
        // onChangeColorPicker; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGradientModelCanRemoveStop(fieldId);
            case 1 :
                return onChangeColorPicker(fieldId);
            case 2 :
                return onChangeGradientModelCanAddStop(fieldId);
            case 3 :
                return onChangeGradientModelPositionSlider(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The slider include gets the same owner, so its observed values follow the same
        // lifecycle.
        colorPicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setGradientModel(@Nullable GradientState GradientModel) {
        // Bit 0x40 re-runs every gradient mask, which moves all four registrations to the new
        // model's values.
        this.mGradientModel = GradientModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setVm(@Nullable ZenviNiaVm vm) {
        this.mVm = vm;
        // After this call the view model is held in both mVm and mViewModel.
        setViewModel(vm);
    }

    @Override
    public final void setGlobal(@Nullable GradientState global) {
        this.mGlobal = global;
        // After this call the global state and the gradient model are the same object.
        setGradientModel(global);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gradientModel.canRemoveStop
        flag 1 (0x2L): colorPicker
        flag 2 (0x4L): gradientModel.canAddStop
        flag 3 (0x8L): gradientModel.positionSlider
        flag 4 (0x10L): gradientModel.isStopSelected
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): gradientModel
        flag 7 (0x80L): null
        flag 8 (0x100L): gradientModel.isStopSelected ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): gradientModel.isStopSelected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
