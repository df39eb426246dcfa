/*
 * Binds a slider row to a SliderViewModel: a Slider, minus, plus and reset buttons, two texts, and
 * an outer layout whose visibility comes from the selected Integer. Each watched flow of the model
 * has a field id from 0 to 8 and a dirty bit; setItem marks 0x8, setSelected marks 0x200 and n
 * marks 0x400. h snapshots and clears the bits, reads only the flows whose masks are hit and
 * applies them. Button taps come back through three ClickListener instances into onClick, and the
 * slider's own listeners are swapped by h for each item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BindingAdaptersKt;
import app.billing.SingleSliderListener;
import app.ui.SliderDragListener;
import app.ui.SliderTouchListener;
import app.ui.SliderViewModel;
import app.util.ClickListener;
import com.google.android.material.slider.Slider;
import com.ixvinix.visualizationvideomaker.R;

public final class SliderBinding extends SpectrumControlsBinding implements ClickListener.ClickCallback {

    /**
     * Bit map: 0x1 title, 0x2 minusVisible, 0x4 resetVisible, 0x8 item, 0x10 labelFormatter, 0x20
     * valueLiveData, 0x40 plusVisible, 0x80 valueLabel, 0x100 labelRes, 0x200 selected, 0x400
     * initial pass.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener listener;
    public final ClickListener onClickListener;
    public final ClickListener listener1;
    /**
     * The change and touch listeners currently registered on the slider, kept so that the next
     * item change can remove them before adding new ones.
     */
    private SingleSliderListener boundChangeListener;
    private Slider.OnSliderTouchListener boundTouchListener;

    public SliderBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 7, null, null));
    }

    private SliderBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[5],
                (Button) bindings[6],
                (Button) bindings[3],
                (Slider) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.resetButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slider.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.listener = new ClickListener(this, 3);
        this.onClickListener = new ClickListener(this, 2);
        this.listener1 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void setItem(SliderViewModel item) {
        // Marking 0x8 re-reads every flow of the new item, because each per-field mask in h
        // includes 0x8.
        x(3, item);
        this.selectedItem = item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        f(13);
        s();
    }

    /**
     * Handler for field 3, which shares bit 0x8 with setItem, so a change there re-reads the whole
     * item.
     */
    public final boolean onSliderChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    public final boolean onPriceChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onEnabledChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    public final boolean onMinChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onMaxChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    public final boolean onTitleChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onUnitChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    public final boolean onIconChanged(int nextItem) {
        if (nextItem != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    public final void onClick(View view, int position) {
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    SliderViewModel vm = this.selectedItem;
                    if (vm != null) {
                        vm.updateValue(vm.value + vm.step);
                    }
                }
            } else {
                SliderViewModel vm = this.selectedItem;
                if (vm != null) {
                    vm.updateValue(vm.value - vm.step);
                }
            }
        } else {
            SliderViewModel vm = this.selectedItem;
            if (vm != null) {
                vm.updateValue(vm.defaultValue);
                kotlin.jvm.functions.Function0<kotlin.Unit> onReset = vm.onReset;
                if (onReset != null) {
                    onReset.invoke();
                }
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SliderViewModel selectedItem = this.selectedItem;
        // selected decides only the outer layout's visibility.
        Integer selected = this.selected;
        boolean selectedItemDiscrete;
        float selectedItemStep;
        SliderTouchListener touchListener;
        String selectedItemTitle;
        Boolean minusVisible;
        Boolean resetVisible;
        com.google.android.material.slider.LabelFormatter labelFormatter;
        float vmMinValueFloat;
        Integer selectedItemLabelRes;
        Boolean plusVisible;
        SliderDragListener dragListener;
        float vmMaxValueFloat;
        String labelTextValue;
        Float sliderValue;

        // 0x5ff is every field bit from 0x1 to 0x100 plus the initial 0x400. A selection change
        // alone (0x200) skips this block and leaves every local at null or 0.
        if ((dirtyFlags & (0x5ffL)) != 0) {
            // 0x408 is a new item or the initial pass. The drag and touch listeners, the discrete
            // flag and the step are plain fields of the item, so no flow is observed for them.
            if ((dirtyFlags & (0x408L)) != 0 && selectedItem != null) {
                dragListener = selectedItem.dragListener;
                selectedItemDiscrete = selectedItem.discrete;
                selectedItemStep = selectedItem.step;
                touchListener = selectedItem.touchListener;
            } else {
                dragListener = null;
                selectedItemDiscrete = false;
                selectedItemStep = 0.0F;
                touchListener = null;
            }
            // Each flow below uses a mask of its own bit plus 0x8 and 0x400. For example, title
            // uses 0x409 = 0x1 | 0x8 | 0x400, so its own change, a new item or the first pass
            // re-reads it, while another field's change does not.
            if ((dirtyFlags & (0x409L)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow title = (selectedItem != null) ? selectedItem.title : null;
                d1.o_2.a(this, 0, title);
                selectedItemTitle = (title != null) ? (String) title.getValue() : null;
            } else {
                selectedItemTitle = null;
            }
            if ((dirtyFlags & (0x40aL)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow minus = (selectedItem != null) ? selectedItem.minusVisible : null;
                d1.o_2.a(this, 1, minus);
                minusVisible = (minus != null) ? (Boolean) minus.getValue() : null;
            } else {
                minusVisible = null;
            }
            if ((dirtyFlags & (0x40cL)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow reset = (selectedItem != null) ? selectedItem.resetVisible : null;
                d1.o_2.a(this, 2, reset);
                resetVisible = (reset != null) ? (Boolean) reset.getValue() : null;
            } else {
                resetVisible = null;
            }
            if ((dirtyFlags & (0x418L)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow formatter = (selectedItem != null) ? selectedItem.labelFormatter : null;
                d1.o_2.a(this, 4, formatter);
                labelFormatter = (formatter != null) ? (com.google.android.material.slider.LabelFormatter) formatter.getValue() : null;
            } else {
                labelFormatter = null;
            }
            // The value comes from LiveData rather than a flow. Min and max are plain fields read
            // alongside it, and they fall back to 0 when there is no item.
            if ((dirtyFlags & (0x428L)) != 0) {
                androidx.lifecycle.LiveData vmValueLiveData;
                if (selectedItem != null) {
                    vmMinValueFloat = selectedItem.minValue;
                    vmValueLiveData = selectedItem.valueLiveData;
                    vmMaxValueFloat = selectedItem.maxValue;
                } else {
                    vmValueLiveData = null;
                    vmMaxValueFloat = 0.0F;
                    vmMinValueFloat = 0.0F;
                }
                w(5, vmValueLiveData);
                if (vmValueLiveData != null) {
                    Object data = vmValueLiveData.getValue();
                    sliderValue = (Float) data;
                } else {
                    sliderValue = null;
                }
            } else {
                sliderValue = null;
                vmMaxValueFloat = 0.0F;
                vmMinValueFloat = 0.0F;
            }
            if ((dirtyFlags & (0x448L)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow plus = (selectedItem != null) ? selectedItem.plusVisible : null;
                d1.o_2.a(this, 6, plus);
                plusVisible = (plus != null) ? (Boolean) plus.getValue() : null;
            } else {
                plusVisible = null;
            }
            if ((dirtyFlags & (0x488L)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow valueLabel = (selectedItem != null) ? selectedItem.valueLabel : null;
                d1.o_2.a(this, 7, valueLabel);
                labelTextValue = (valueLabel != null) ? (String) valueLabel.getValue() : null;
            } else {
                labelTextValue = null;
            }
            if ((dirtyFlags & (0x508L)) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow labelRes = (selectedItem != null) ? selectedItem.labelRes : null;
                d1.o_2.a(this, 8, labelRes);
                selectedItemLabelRes = (labelRes != null) ? (Integer) labelRes.getValue() : null;
            } else {
                selectedItemLabelRes = null;
            }
        } else {
            plusVisible = null;
            sliderValue = null;
            labelTextValue = null;
            selectedItemDiscrete = false;
            dragListener = null;
            minusVisible = null;
            resetVisible = null;
            selectedItemStep = 0.0F;
            touchListener = null;
            selectedItemTitle = null;
            labelFormatter = null;
            selectedItemLabelRes = null;
            vmMinValueFloat = 0.0F;
            vmMaxValueFloat = 0.0F;
        }
        // 0x600 is a selection change (0x200) or the initial pass.
        long selectedFlags = dirtyFlags & (0x600L);
        int selectedValueNull;
        if (selectedFlags != 0) {
            if (selected == null) {
                selectedValueNull = 1;
            } else {
                selectedValueNull = 0;
            }
            if (selectedFlags != 0) {
                dirtyFlags |= selectedValueNull != 0 ? (0x1000L) : (0x800L);
            }
        } else {
            selectedValueNull = 0;
        }
        long visibilityFlags = dirtyFlags & (0x600L);
        // a null selection keeps the layout visible
        int selectedItemVisibility = (visibilityFlags != 0 && selectedValueNull == 0) ? selected.intValue() : 0;
        // Only the initial pass wires the click adapters. They read selectedItem at tap time, so
        // they need no rewiring when the item changes.
        if ((dirtyFlags & (0x400L)) != 0) {
            this.minusButton.setOnClickListener(onClickListener);
            this.plusButton.setOnClickListener(listener);
            this.resetButton.setOnClickListener(listener1);
        }
        // For each item, the drag listener goes on both step buttons and the step size comes from
        // the item; it is 0 when there is no item.
        if ((dirtyFlags & (0x408L)) != 0) {
            BindingAdaptersKt.setPressListener(this.minusButton, dragListener);
            BindingAdaptersKt.setPressListener(this.plusButton, dragListener);
            this.slider.setStepSize(selectedItemStep);
            Slider changeSlider = this.slider;
            // The previous listener is removed first so that only one SingleSliderListener is
            // registered at a time; otherwise each item change would add another one.
            if (boundChangeListener != null) {
                changeSlider.removeOnChangeListener(boundChangeListener);
                boundChangeListener = null;
            }
            if (selectedItem != null) {
                SingleSliderListener changeListener = new SingleSliderListener(selectedItem);
                // Added on every item change or initial pass, replacing the listener of the
                // previous item.
                changeSlider.addOnChangeListener(changeListener);
                boundChangeListener = changeListener;
            }
            Slider touchSlider = this.slider;
            // The same swap is done for the touch listener. The wrapper forwards start and stop
            // tracking to the item's SliderTouchListener, and nothing is added when the item has
            // none.
            if (boundTouchListener != null) {
                touchSlider.removeOnSliderTouchListener(boundTouchListener);
                boundTouchListener = null;
            }
            if (touchListener != null) {
                boundTouchListener = new Slider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(Slider slider) {
                        touchListener.onStartTrackingTouch(slider);
                    }

                    @Override
                    public void onStopTrackingTouch(Slider slider) {
                        touchListener.onStopTrackingTouch(slider);
                    }
                };
                touchSlider.addOnSliderTouchListener(boundTouchListener);
            }
            BindingAdaptersKt.bindVisibilityOrHide(this.valueText, selectedItemDiscrete);
        }
        // Visibility of the step and reset buttons follows their own flows, and each is also
        // refreshed on an item change.
        if ((dirtyFlags & (0x40aL)) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.minusButton, minusVisible);
        }
        if ((dirtyFlags & (0x448L)) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.plusButton, plusVisible);
        }
        if ((dirtyFlags & (0x40cL)) != 0) {
            BindingAdaptersKt.bindVisibilityOrHide(this.resetButton, resetVisible);
        }
        // Applied on the first pass and on every setSelected call, whether an item is set or not.
        // A non-null selection goes straight to setVisibility, so callers pass a View visibility
        // constant.
        if (visibilityFlags != 0) {
            this.rootLayout.setVisibility(selectedItemVisibility);
        }
        // The title becomes both the slider's content description and the text of valueText.
        if ((dirtyFlags & (0x409L)) != 0) {
            if (d1.k_2.SDK_INT >= 4) {
                this.slider.setContentDescription(selectedItemTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, selectedItemTitle);
        }
        if ((dirtyFlags & (0x418L)) != 0) {
            Slider formatterSlider = this.slider;
            formatterSlider.setLabelFormatter(labelFormatter);
        }
        if ((dirtyFlags & (0x428L)) != 0) {
            // Value, min and max are passed together in one call, so each refresh hands
            // setSliderValue the whole range along with the value.
            BindingAdaptersKt.setSliderValue(this.slider,
                    sliderValue,
                    vmMinValueFloat,
                    vmMaxValueFloat);
        }
        if ((dirtyFlags & (0x508L)) != 0) {
            TextView iconText = this.valueText;
            // A null label resource leaves the drawable already shown on valueText unchanged.
            if (selectedItemLabelRes != null) {
                iconText.setCompoundDrawablesRelativeWithIntrinsicBounds(selectedItemLabelRes.intValue(), 0, 0, 0);
            }
        }
        if ((dirtyFlags & (0x488L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText,
                    labelTextValue);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // 0x400 is in every mask of h, so the first pass applies every view and wires the
            // click listeners.
            this.dirtyFlags = 0x400L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int nextItem, Object object) {
        // Ids are the ones h passes with each flow: 0 title, 1 minusVisible, 2 resetVisible, 3 the
        // item, 4 labelFormatter, 5 valueLiveData, 6 plusVisible, 7 valueLabel and 8 labelRes.
        // Each handler reports true only for a nextItem of 0, and unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onTitleChanged(nextItem);
            }
            case 1: {
                return onPriceChanged(nextItem);
            }
            case 2: {
                return onMinChanged(nextItem);
            }
            case 3: {
                return onSliderChanged(nextItem);
            }
            case 4: {
                return onMaxChanged(nextItem);
            }
            case 5: {
                return onUnitChanged(nextItem);
            }
            case 6: {
                return onEnabledChanged(nextItem);
            }
            case 7: {
                return onIconChanged(nextItem);
            }
            case 8: {
                if (nextItem != 0) {
                    return false;
                }
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelected(Integer selected) {
        // Marking 0x200 re-runs only the visibility step of h, unless other bits are also pending.
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        f(12);
        s();
    }
}
