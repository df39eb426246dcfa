/*
 * Binds a RangeSliderViewModel to a dialog made of a RangeSlider, two labels, a reset button and
 * four buttons that step each thumb. Each StateFlow or LiveData it observes has a registration
 * slot and a bit in dirtyFlags. q sends a change from a slot to a handler that sets that bit,
 * while the setters set bits of their own and request a rebind. executeBindings takes and clears
 * the bits, reads again only the sources whose mask is hit, registers them again and pushes their
 * values to the views. Button clicks come back through onClick with the id of their ClickListener
 * and move thumbs through the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.billing.BindingAdaptersKt;
import app.billing.RangeSliderListener;
import app.ui.EndThumbListener;
import app.ui.RangeSliderViewModel;
import app.ui.RangeTouchListener;
import app.ui.StartThumbListener;
import binding.DataBindingComponent;
import binding.ViewDataBinding;
import binding.ViewDataBindingKtx;
import callback.ClickListener;

import com.google.android.material.slider.RangeSlider;
import com.ixvinix.visualizationvideomaker.R;

import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LiveData;
import com.google.android.material.slider.LabelFormatter;
import androidx.core.math.MathUtils;

import java.util.List;

public final class SliderControlBinding extends RangeSliderDialogBinding implements ClickListener.ClickHandler {
    /**
     * Bits 1 to 512 stand for slots 0 to 9, bit 1024 for sliderValue and bit 2048 for a full
     * invalidation. The slots are, in order: title text, enabled, start visible, view model, label
     * formatter, values, min bound, end visible, label and max bound. The field is only read or
     * written under this object's lock.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button minDecreaseButton;
    @NonNull
    public final Button minIncreaseButton;
    @NonNull
    public final Button maxDecreaseButton;
    @NonNull
    public final Button maxIncreaseButton;
    
    /**
     * Each listener passes its fixed id back to onClick. Id 1 resets, 2 and 3 lower or raise the
     * start thumb, and 4 and 5 lower or raise the end thumb.
     */
    @Nullable
    public final ClickListener increaseMaxListener;
    @Nullable
    public final ClickListener increaseMinListener;
    @Nullable
    public final ClickListener resetListener;
    @Nullable
    public final ClickListener decreaseMaxListener;
    @Nullable
    public final ClickListener decreaseMinListener;

    /**
     * Kept so that the next rebind can remove the listener added for the earlier view model before
     * it adds the current one.
     */
    @Nullable
    private RangeSliderListener rangeChangeListener;
    /**
     * A wrapper that forwards to the view model's thumb touch listener, kept so a rebind can
     * remove it.
     */
    @Nullable
    private RangeSlider.OnSliderTouchListener rangeTouchListener;

    /**
     * Gives the button row slot 9 of the ten slots. The constructor only casts it and does not
     * keep it.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.incDecButtons, 9);
    }

    public SliderControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private SliderControlBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 1 to 4 go to the superclass, slots 5 to 8 are the step buttons and slot 0 is the
        // root.
        super(bindingComponent, root, (Button) objects[3], ((RangeSlider) objects[4]), ((TextView) objects[1]), ((TextView) objects[2]));
        LinearLayout incDecButtons = (LinearLayout) objects[9];
        // Every bit is set here, then invalidateAll replaces them with 2048, which every mask in
        // executeBindings contains.
        this.dirtyFlags = ~0L;

        this.resetButton.setTag(null);

        this.rootLayout = ((ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);

        this.minDecreaseButton = ((Button) objects[5]);
        this.minDecreaseButton.setTag(null);
        this.minIncreaseButton = ((Button) objects[6]);
        this.minIncreaseButton.setTag(null);
        this.maxDecreaseButton = ((Button) objects[7]);
        this.maxDecreaseButton.setTag(null);
        this.maxIncreaseButton = ((Button) objects[8]);
        this.maxIncreaseButton.setTag(null);

        this.rangeSlider.setTag(null);
        this.minLabel.setTag(null);
        this.maxLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.increaseMaxListener = new ClickListener(this, 5);
        this.increaseMinListener = new ClickListener(this, 3);
        this.resetListener = new ClickListener(this, 1);
        this.decreaseMaxListener = new ClickListener(this, 4);
        this.decreaseMinListener = new ClickListener(this, 2);

        // start bindings.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true while any bit, including 1024 or 2048, has not yet been applied to the views.
        synchronized (this) {
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object object) {
        boolean handled = false;
        switch (localFieldId) {
        case 0: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeLabelText(fieldId);
        }
        case 1: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeEnabledFlag(fieldId);
        }
        case 2: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeVisibleFlag(fieldId);
        }
        case 3: {
            RangeSliderViewModel viewModel = (RangeSliderViewModel) object;
            return this.onChangeViewModel(fieldId);
        }
        case 4: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeLabelFormatter(fieldId);
        }
        case 5: {
            LiveData liveData = (LiveData) object;
            return this.onChangeValues(fieldId);
        }
        case 6: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeValueFrom(fieldId);
        }
        case 7: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeButtonVisible(fieldId);
        }
        case 8: {
            StateFlow flow = (StateFlow) object;
            return this.onChangeCaptionText(fieldId);
        }
        case 9: {
            StateFlow flow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                    handled = true;
                }
            }
            return handled;
        }
        default:
            return false;
        }
    }

    /**
     * Bit 8 is in every mask that depends on the view model, so a change to the view model itself
     * reads all of its flows and fields again.
     */
    public final boolean onChangeViewModel(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Handles slot 2, the startVisible flow, which sets the reset button's visibility.
     */
    public final boolean onChangeVisibleFlag(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Handles slot 1, the enabled flow, which sets the min label's visibility.
     */
    public final boolean onChangeEnabledFlag(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles slot 7, the endVisible flow, which sets the max label's visibility.
     */
    public final boolean onChangeButtonVisible(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Handles slot 4, the rangeState flow, which supplies the slider's label formatter.
     */
    public final boolean onChangeLabelFormatter(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Handles slot 0, which executeBindings registers with the titleText flow. Bit 1 redraws the
     * min label text and the slider's description.
     */
    public final boolean onChangeLabelText(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles slot 6, the minBound flow. Bit 64 applies both bounds again.
     */
    public final boolean onChangeValueFrom(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Handles slot 8, the label flow that is shown in the max label.
     */
    public final boolean onChangeCaptionText(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Handles slot 5, valuesLiveData. Bit 32 pushes the list to the slider's thumbs.
     */
    public final boolean onChangeValues(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public final void setVm(@Nullable final RangeSliderViewModel vm) {
        // Registers the new view model in slot 3, so that its own change notifications reach
        // onChangeViewModel.
        this.updateRegistration(3, vm);
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void setSliderValue(@Nullable final Integer sliderValue) {
        // Bit 1024 only reaches the step that sets the root's visibility in executeBindings.
        this.sliderValue = sliderValue;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public final void onClick(final View view, final int id) {
        RangeSliderViewModel vm;
        float before;
        float value0;

        // With a null view model, every click id does nothing.
        switch (id) {
        case 1:
            vm = this.vm;
            if (vm != null) {
                vm.restoreInitialValues();
            }
            break;
        case 2:
            vm = this.vm;
            if (vm != null) {
                List values = vm.values;
                // The start thumb has an upper limit of minGap below the end thumb and a fixed
                // lower limit of 0. For example, values [1, 30] with minGap 5 and stepSize 2 give
                // clamp(-1, 0, 25) = 0 before snapToStep.
                before = ((Number) values.get(1)).floatValue() - vm.minGap;
                value0 = ((Number) values.get(0)).floatValue();
                float step = vm.stepSize;
                float minValue = 0.0f;
                float newValue = vm.snapToStep(MathUtils.clamp(value0 - step, minValue, before));
                // If snapping gives the current value, the view model is not updated, so repeated
                // presses at a limit change nothing.
                if (((Number) values.get(0)).floatValue() == newValue) {
                    break;
                }
                vm.updateValues(newValue, ((Number) values.get(1)).floatValue());
            }
            break;
        case 3:
            vm = this.vm;
            if (vm != null) {
                List values = vm.values;
                before = ((Number) values.get(1)).floatValue() - vm.minGap;
                value0 = ((Number) values.get(0)).floatValue();
                float step = vm.stepSize;
                float min = 0.0f;
                // For example, values [24, 30] with minGap 5 and stepSize 2: 24 + 2 = 26 is
                // clamped to the limit 25.
                float newValue = vm.snapToStep(MathUtils.clamp(value0 + step, min, before));
                if (((Number) values.get(0)).floatValue() == newValue) {
                    break;
                }
                vm.updateValues(newValue, ((Number) values.get(1)).floatValue());
            }
            break;
        case 4:
            vm = this.vm;
            if (vm != null) {
                List values = vm.values;
                // The end thumb stays at least minGap above the start thumb and at most the
                // current maxBound value. For example, values [10, 16] with minGap 5 and stepSize
                // 2: 16 - 2 = 14 is raised to 15.
                before = ((Number) values.get(0)).floatValue() + vm.minGap;
                float max = ((Number) vm.maxBound.getValue()).floatValue();
                float newVal = vm.snapToStep(MathUtils.clamp(((Number) values.get(1)).floatValue() - vm.stepSize, before, max));
                if (((Number) values.get(1)).floatValue() == newVal) {
                    break;
                }
                vm.updateValues(((Number) values.get(0)).floatValue(), newVal);
            }
            break;
        case 5:
            vm = this.vm;
            if (vm != null) {
                List values = vm.values;
                before = ((Number) values.get(0)).floatValue() + vm.minGap;
                float max = ((Number) vm.maxBound.getValue()).floatValue();
                // For example, values [10, 99] with maxBound 100 and stepSize 2: 99 + 2 = 101 is
                // clamped to 100.
                float newVal = vm.snapToStep(MathUtils.clamp(((Number) values.get(1)).floatValue() + vm.stepSize, before, max));
                if (((Number) values.get(1)).floatValue() == newVal) {
                    break;
                }
                vm.updateValues(((Number) values.get(0)).floatValue(), newVal);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views update marks a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RangeSliderViewModel vm = this.vm;
        Integer sliderValue = this.sliderValue;
        float stepSize = 0.0f;

        StartThumbListener startThumbListener;
        String endContentDescription;
        EndThumbListener endThumbListener;
        RangeTouchListener thumbTouchListener;
        String titleTextValue;
        Boolean enabledValue;
        String startHint;
        Boolean startVisibleValue;
        String labelValue;
        List values;
        Boolean endVisibleValue;
        String startContentDescription;
        LabelFormatter rangeStateValue;
        String endHint;
        Float minBoundValue;
        Float maxBoundValue;

        // Mask 3071 holds bits 1 through 512 plus 2048, that is, any change that comes from the
        // view model. Without one of these bits, every derived value is null and stepSize is 0.
        if ((dirtyFlags & 3071L) != 0L) {
            // Each block tests its own bit, the view model bit 8 and 2048; for example, 2057 is
            // 2048 + 8 + 1. The flow is registered in its slot before its value is read. Without a
            // view model, the slot is registered with null and the value is null.
            if ((dirtyFlags & 2057L) != 0L) {
                StateFlow titleText;
                if (vm != null) {
                    titleText = vm.titleText;
                } else {
                    titleText = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleText);

                if (titleText != null) {
                    titleTextValue = (String) titleText.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }

            if ((dirtyFlags & 2058L) != 0L) {
                StateFlow enabled;
                if (vm != null) {
                    enabled = vm.enabled;
                } else {
                    enabled = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enabled);

                if (enabled != null) {
                    enabledValue = (Boolean) enabled.getValue();
                } else {
                    enabledValue = null;
                }
            } else {
                enabledValue = null;
            }

            if ((dirtyFlags & 2060L) != 0L) {
                StateFlow startVisible;
                if (vm != null) {
                    startVisible = vm.startVisible;
                } else {
                    startVisible = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, startVisible);

                if (startVisible != null) {
                    startVisibleValue = (Boolean) startVisible.getValue();
                } else {
                    startVisibleValue = null;
                }
            } else {
                startVisibleValue = null;
            }

            // Plain fields of the view model are not observed, so they are read again only on bit
            // 8 or 2048.
            if ((dirtyFlags & 2056L) != 0L && vm != null) {
                startThumbListener = vm.startThumbListener;
                endContentDescription = vm.endContentDescription;
                endThumbListener = vm.endThumbListener;
                stepSize = vm.stepSize;
                thumbTouchListener = vm.thumbTouchListener;
                startHint = vm.startHint;
                startContentDescription = vm.startContentDescription;
                endHint = vm.endHint;
            } else {
                startContentDescription = null;
                endHint = null;
                startHint = null;
                startThumbListener = null;
                endContentDescription = null;
                endThumbListener = null;
                thumbTouchListener = null;
            }

            if ((dirtyFlags & 2072L) != 0L) {
                StateFlow rangeState;
                if (vm != null) {
                    rangeState = vm.rangeState;
                } else {
                    rangeState = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, rangeState);

                if (rangeState != null) {
                    rangeStateValue = (LabelFormatter) rangeState.getValue();
                } else {
                    rangeStateValue = null;
                }
            } else {
                rangeStateValue = null;
            }

            if ((dirtyFlags & 2088L) != 0L) {
                LiveData valuesLiveData;
                if (vm != null) {
                    valuesLiveData = vm.valuesLiveData;
                } else {
                    valuesLiveData = null;
                }

                // The LiveData goes through updateLiveDataRegistration rather than the StateFlow
                // helper used for the other slots.
                this.updateLiveDataRegistration(5, valuesLiveData);

                if (valuesLiveData != null) {
                    Object val = valuesLiveData.getValue();
                    // an unset LiveData value is read as null
                    values = (List) val;
                } else {
                    values = null;
                }
            } else {
                values = null;
            }

            // 2632 is 2048 + 512 + 64 + 8. A change to either bound reads both, because they are
            // applied together below.
            if ((dirtyFlags & 2632L) != 0L) {
                StateFlow minBound;
                StateFlow maxBound;
                if (vm != null) {
                    minBound = vm.minBound;
                    maxBound = vm.maxBound;
                } else {
                    maxBound = null;
                    minBound = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, minBound);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, maxBound);

                if (minBound != null) {
                    minBoundValue = (Float) minBound.getValue();
                } else {
                    minBoundValue = null;
                }
                if (maxBound != null) {
                    maxBoundValue = (Float) maxBound.getValue();
                } else {
                    maxBoundValue = null;
                }
            } else {
                maxBoundValue = null;
                minBoundValue = null;
            }

            if ((dirtyFlags & 2184L) != 0L) {
                StateFlow buttonVisible;
                if (vm != null) {
                    buttonVisible = vm.endVisible;
                } else {
                    buttonVisible = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, buttonVisible);

                if (buttonVisible != null) {
                    endVisibleValue = (Boolean) buttonVisible.getValue();
                } else {
                    endVisibleValue = null;
                }
            } else {
                endVisibleValue = null;
            }

            if ((dirtyFlags & 2312L) != 0L) {
                StateFlow labelText;
                if (vm != null) {
                    labelText = vm.label;
                } else {
                    labelText = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, labelText);

                if (labelText != null) {
                    labelValue = (String) labelText.getValue();
                } else {
                    labelValue = null;
                }
            } else {
                labelValue = null;
            }
        } else {
            startContentDescription = null;
            startHint = null;
            endHint = null;
            rangeStateValue = null;
            startVisibleValue = null;
            titleTextValue = null;
            startThumbListener = null;
            endContentDescription = null;
            endThumbListener = null;
            stepSize = 0.0f;
            thumbTouchListener = null;
            values = null;
            minBoundValue = null;
            maxBoundValue = null;
            enabledValue = null;
            labelValue = null;
            endVisibleValue = null;
        }

        // 3072 is 2048 + 1024. A null sliderValue sets bit 8192 and any other value sets bit 4096,
        // only on the local copy of the flags.
        long sliderValueDirty = dirtyFlags & 3072L;
        int sliderValueNullCheck;
        if (sliderValueDirty != 0L) {
            if (sliderValue == null) {
                sliderValueNullCheck = 1;
            } else {
                sliderValueNullCheck = 0;
            }
            if (sliderValueDirty != 0L) {
                if (sliderValueNullCheck != 0) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        } else {
            sliderValueNullCheck = 0;
        }

        long visibilityDirty = dirtyFlags & 3072L;
        // The root takes sliderValue as its visibility code, and a null sliderValue gives 0.
        int visibilityCode = visibilityDirty != 0L && sliderValueNullCheck == 0 ? sliderValue.intValue() : 0;

        // The click listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 2048L) != 0L) {
            this.resetButton.setOnClickListener(this.resetListener);
            this.minDecreaseButton.setOnClickListener(this.decreaseMinListener);
            this.minIncreaseButton.setOnClickListener(this.increaseMinListener);
            this.maxDecreaseButton.setOnClickListener(this.decreaseMaxListener);
            this.maxIncreaseButton.setOnClickListener(this.increaseMaxListener);
        }

        if ((dirtyFlags & 2060L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.resetButton, startVisibleValue);
        }

        if (visibilityDirty != 0L) {
            this.rootLayout.setVisibility(visibilityCode);
        }

        if ((dirtyFlags & 2056L) != 0L) {
            // Each step button gets one of the view model's description or hint strings. Both min
            // buttons share startThumbListener as press listener, and both max buttons share
            // endThumbListener.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.minDecreaseButton.setContentDescription(startContentDescription);
                this.minIncreaseButton.setContentDescription(endContentDescription);
                this.maxDecreaseButton.setContentDescription(startHint);
                this.maxIncreaseButton.setContentDescription(endHint);
            }
            BindingAdaptersKt.setPressListener(this.minDecreaseButton, startThumbListener);
            BindingAdaptersKt.setPressListener(this.minIncreaseButton, startThumbListener);
            BindingAdaptersKt.setPressListener(this.maxDecreaseButton, endThumbListener);
            BindingAdaptersKt.setPressListener(this.maxIncreaseButton, endThumbListener);
            this.rangeSlider.setStepSize(stepSize);
            RangeSlider slider = this.rangeSlider;
            if (this.rangeChangeListener != null) {
                slider.removeOnChangeListener(this.rangeChangeListener);
                this.rangeChangeListener = null;
            }
            if (vm != null) {
                RangeSliderListener listener = new RangeSliderListener(vm);
                // The listener from the previous vm or full rebind is removed before this one is
                // added.
                slider.addOnChangeListener(listener);
                this.rangeChangeListener = listener;
            }
            RangeSlider slider2 = this.rangeSlider;
            if (this.rangeTouchListener != null) {
                slider2.removeOnSliderTouchListener(this.rangeTouchListener);
                this.rangeTouchListener = null;
            }
            // If thumbTouchListener is null, the slider has no touch listener after the old one is
            // removed.
            if (thumbTouchListener != null) {
                this.rangeTouchListener = new RangeSlider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(RangeSlider slider) {
                        thumbTouchListener.onStartTrackingTouch(slider);
                    }

                    @Override
                    public void onStopTrackingTouch(RangeSlider slider) {
                        thumbTouchListener.onStopTrackingTouch(slider);
                    }
                };
                slider2.addOnSliderTouchListener(this.rangeTouchListener);
            }
        }

        if ((dirtyFlags & 2057L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.rangeSlider.setContentDescription(titleTextValue);
            }
            // The title text sets both the slider's content description and the min label's text.
            TextViewBindingAdapter.setText(this.minLabel, titleTextValue);
        }

        if ((dirtyFlags & 2072L) != 0L) {
            RangeSlider rangeSlider = this.rangeSlider;
            rangeSlider.setLabelFormatter(rangeStateValue);
        }

        if ((dirtyFlags & 2088L) != 0L) {
            // Without a view model or a LiveData value, null is passed to the slider here.
            this.rangeSlider.setValues(values);
        }

        if ((dirtyFlags & 2632L) != 0L) {
            RangeSlider rangeSlider = this.rangeSlider;
            // The bounds are applied only when both exist. valueTo is set before valueFrom, and
            // then both thumbs are moved into the range.
            if (minBoundValue != null && maxBoundValue != null) {
                rangeSlider.setValueTo(maxBoundValue);
                rangeSlider.setValueFrom(minBoundValue);
                List<Float> thumbs = rangeSlider.getValues();
                rangeSlider.setValues(MathUtils.clamp(thumbs.get(0), minBoundValue, maxBoundValue),
                        MathUtils.clamp(thumbs.get(1), minBoundValue, maxBoundValue));
            }
        }

        if ((dirtyFlags & 2058L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.minLabel, enabledValue);
        }

        if ((dirtyFlags & 2312L) != 0L) {
            TextViewBindingAdapter.setText(this.maxLabel, labelValue);
        }

        if ((dirtyFlags & 2184L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.maxLabel, endVisibleValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }
}
