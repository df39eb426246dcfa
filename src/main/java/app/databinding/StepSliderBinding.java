/*
 * Binds a slider row with decrement and increment buttons, driven by a SliderViewModel set through
 * setItem and an Integer set through setSliderValue. setItem registers the item as observed local
 * field 2. executeBindings registers the item's title, isVisible, labelVisible and isEnabled
 * StateFlows as local fields 0, 1, 3 and 5, and its value LiveData as field 4, so each emission
 * comes back through onFieldChange and sets one dirty bit. executeBindings then reads only what
 * the dirty bits select and pushes it into the buttons, slider and root layout. Each button click
 * moves the item's value by one step.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.slider.Slider;
import com.ixvinix.visualizationvideomaker.R;

import app.billing.BindingAdaptersKt;
import app.billing.SingleSliderListener;
import binding.BindingComponent;
import binding.BindingHelper;
import binding.ViewDataBinding;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import app.ui.SliderDragListener;
import app.ui.SliderTouchListener;
import app.ui.SliderViewModel;
import com.google.android.material.slider.LabelFormatter;

public final class StepSliderBinding extends SliderBinding2 implements ClickListener.ClickCallback {

    /**
     * Dirty bits: 0x1 title, 0x2 isVisible, 0x4 item, 0x8 labelVisible, 0x10 value LiveData, 0x20
     * isEnabled, 0x40 sliderValue, 0x80 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * mCallback7 carries source id 2 and goes on the increment button; mCallback6 carries id 1 and
     * goes on the decrement button. _internalCallbackOnClick uses these ids to pick the direction.
     */
    public final ClickListener mCallback7;
    public final ClickListener mCallback6;
    /**
     * The listeners currently added to the slider, kept so the next pass can remove them before
     * adding replacements.
     */
    private SingleSliderListener mChangeListener;
    private Slider.OnSliderTouchListener mTouchListener;

    public StepSliderBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private StepSliderBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the decrement button, slot 3 the increment button and slot 2 the slider;
        // slot 0 is the root layout stored below.
        super(bindingComponent, root
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (Slider) bindings[2]
            );
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setItem(SliderViewModel item) {
        // Registering the item as local field 2 routes its own change notifications to
        // onFieldChange case 2. That sets 0x4, which every item-derived mask in executeBindings
        // includes.
        updateRegistration(2, item);
        // Both sliderItem and item are set; executeBindings and the click handler read sliderItem.
        this.sliderItem = item;
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Passes the raw id 13 to notifyPropertyChanged through the private wrapper.
        notifyPropertyChange(13);
        requestRebind();
    }

    /**
     * Invoked for local field 2, the item. Change id 0 sets 0x4; other ids return false.
     */
    public final boolean onTrackChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Invoked for local field 1, the isVisible flow. Change id 0 sets 0x2, which mask 0x86 tests
     * for the decrement button's visibility.
     */
    public final boolean onValueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Invoked for local field 3, the labelVisible flow. Change id 0 sets 0x8, which mask 0x8c
     * tests before applying the label formatter.
     */
    public final boolean onEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Invoked for local field 0, the title flow. Change id 0 sets 0x1, which mask 0x85 tests
     * before setting the content description.
     */
    public final boolean onLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Invoked for local field 4, the value LiveData. Change id 0 sets 0x10, which mask 0x94 tests
     * before pushing the value into the slider.
     */
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Source id 1 decrements, 2 increments, and any other id does nothing. For example, value
        // 10 with step 2 asks updateValue for 8 or 12; with no item, nothing happens.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // increment by one step
                SliderViewModel sliderItem = this.sliderItem;
                if (sliderItem != null) {
                    sliderItem.updateValue(sliderItem.value + sliderItem.step);
                }
            }
        } else {
            // decrement by one step
            SliderViewModel sliderItem = this.sliderItem;
            if (sliderItem != null) {
                sliderItem.updateValue(sliderItem.value - sliderItem.step);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SliderViewModel item = this.sliderItem;
        Integer sliderValue = this.sliderValue;
        // minValue starts at 0 and is overwritten only when the value branch runs with an item.
        // The other locals fall back to 0 or null on every path that skips their branch.
        float minValue = 0.0F;
        SliderDragListener onSliderDragEvent;
        float step;
        String title;
        Boolean isVisibleValue;
        float maxValue;
        Boolean isEnabledValue;
        LabelFormatter labelFormatter;
        SliderTouchListener onSliderTouchEvent;
        Float value;
        // 0xbf is every bit except 0x40, so this block runs whenever anything derived from the
        // item may have changed.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // The step and both listeners refresh on 0x4 or 0x80. Without an item they become 0
            // and null, which later removes the old listeners without adding new ones.
            if ((dirtyFlags & 0x84L) != 0L && item != null) {
                onSliderDragEvent = item.onSliderDragEvent;
                step = item.step;
                onSliderTouchEvent = item.onSliderTouchEvent;
            } else {
                onSliderDragEvent = null;
                step = 0.0F;
                onSliderTouchEvent = null;
            }
            if ((dirtyFlags & 0x85L) != 0L) {
                StateFlow itemTitle;
                if (item != null) {
                    itemTitle = item.title;
                } else {
                    itemTitle = null;
                }
                // Re-registers local field 0 to the current item's title flow, or to null when
                // there is no item, before reading its current value.
                BindingHelper.updateFlowRegistration(this, 0, itemTitle);
                if (itemTitle != null) {
                    title = (String) itemTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                StateFlow itemIsVisible;
                if (item != null) {
                    itemIsVisible = item.isVisible;
                } else {
                    itemIsVisible = null;
                }
                BindingHelper.updateFlowRegistration(this, 1, itemIsVisible);
                if (itemIsVisible != null) {
                    isVisibleValue = (Boolean) itemIsVisible.getValue();
                } else {
                    isVisibleValue = null;
                }
            } else {
                isVisibleValue = null;
            }
            if ((dirtyFlags & 0x8cL) != 0L) {
                StateFlow itemLabelVisible;
                if (item != null) {
                    itemLabelVisible = item.labelVisible;
                } else {
                    itemLabelVisible = null;
                }
                // The labelVisible flow's value is read as a LabelFormatter and later passed to
                // setLabelFormatter.
                BindingHelper.updateFlowRegistration(this, 3, itemLabelVisible);
                if (itemLabelVisible != null) {
                    labelFormatter = (LabelFormatter) itemLabelVisible.getValue();
                } else {
                    labelFormatter = null;
                }
            } else {
                labelFormatter = null;
            }
            if ((dirtyFlags & 0x94L) != 0L) {
                LiveData itemValueLiveData;
                if (item != null) {
                    minValue = item.minValue;
                    itemValueLiveData = item.valueLiveData;
                    maxValue = item.maxValue;
                } else {
                    itemValueLiveData = null;
                    maxValue = 0.0F;
                }
                // Registers the LiveData as local field 4, so its updates reach onFieldChange case
                // 4 and set 0x10.
                updateLiveDataRegistration(4, itemValueLiveData);
                if (itemValueLiveData != null) {
                    // data that was never set reads as null
                    Object data = itemValueLiveData.getValue();
                    value = (Float) data;
                } else {
                    value = null;
                }
            } else {
                value = null;
                maxValue = 0.0F;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                StateFlow itemIsEnabled;
                if (item != null) {
                    itemIsEnabled = item.isEnabled;
                } else {
                    itemIsEnabled = null;
                }
                BindingHelper.updateFlowRegistration(this, 5, itemIsEnabled);
                if (itemIsEnabled != null) {
                    isEnabledValue = (Boolean) itemIsEnabled.getValue();
                } else {
                    isEnabledValue = null;
                }
            } else {
                isEnabledValue = null;
            }
        } else {
            isEnabledValue = null;
            labelFormatter = null;
            onSliderDragEvent = null;
            step = 0.0F;
            onSliderTouchEvent = null;
            isVisibleValue = null;
            title = null;
            value = null;
            maxValue = 0.0F;
        }
        // 0xc0 is sliderValue (0x40) or a full refresh (0x80). For example, setSliderValue(8)
        // marks 0x40, and the root gets visibility 8, which is View.GONE.
        long sliderValueDirty = dirtyFlags & 0xc0L;
        boolean sliderValueIsNull;
        if (sliderValueDirty != 0L) {
            sliderValueIsNull = sliderValue == null;
            if (sliderValueDirty != 0L) {
                dirtyFlags |= sliderValueIsNull ? 512L : 256L;
            }
        } else {
            sliderValueIsNull = false;
        }
        long visibilityDirty = 0xc0L & dirtyFlags;
        // a missing slider value leaves the root visible
        int visibility = visibilityDirty != 0L && !sliderValueIsNull ? sliderValue.intValue() : 0;
        // The click listeners depend only on the fixed callbacks, so they are set on a full
        // refresh alone.
        if ((0x80L & dirtyFlags) != 0L) {
            this.decrementButton.setOnClickListener(mCallback6);
            this.incrementButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            BindingAdaptersKt.setPressListener(this.decrementButton, onSliderDragEvent);
            BindingAdaptersKt.setPressListener(this.incrementButton, onSliderDragEvent);
            this.slider.setStepSize(step);
            Slider valueSlider = this.slider;
            Intrinsics.checkNotNullParameter(valueSlider, "<this>");
            if (mChangeListener != null) {
                valueSlider.removeOnChangeListener(mChangeListener);
                mChangeListener = null;
            }
            if (item != null) {
                SingleSliderListener changeListener = new SingleSliderListener(item);
                // Each pass with 0x84 set replaces the listener added by the previous pass.
                valueSlider.addOnChangeListener(changeListener);
                mChangeListener = changeListener;
            }
            Slider touchSlider = this.slider;
            Intrinsics.checkNotNullParameter(touchSlider, "<this>");
            // The touch listener is also removed first, so repeated passes never leave two
            // wrappers on the slider; a null onSliderTouchEvent leaves none.
            if (mTouchListener != null) {
                touchSlider.removeOnSliderTouchListener(mTouchListener);
                mTouchListener = null;
            }
            if (onSliderTouchEvent != null) {
                // Wraps the item's SliderTouchListener in a Material OnSliderTouchListener that
                // forwards both the start and the stop of tracking.
                mTouchListener = new Slider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(Slider slider) {
                        onSliderTouchEvent.onStartTrackingTouch(slider);
                    }

                    @Override
                    public void onStopTrackingTouch(Slider slider) {
                        onSliderTouchEvent.onStopTrackingTouch(slider);
                    }
                };
                touchSlider.addOnSliderTouchListener(mTouchListener);
            }
        }
        // The decrement button's visibility follows isVisible and the increment button's follows
        // isEnabled, both through bindVisibilityOrHide.
        if ((dirtyFlags & 0x86L) != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.decrementButton, isVisibleValue);
        }
        if ((0xa4L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.incrementButton, isEnabledValue);
        }
        if (visibilityDirty != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        // The content description is set only when SDK_INT is at least 4; a null title is passed
        // as is.
        if ((dirtyFlags & 0x85L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.slider.setContentDescription(title);
        }
        if ((0x8cL & dirtyFlags) != 0L) {
            Slider formatterSlider = this.slider;
            Intrinsics.checkNotNullParameter(formatterSlider, "<this>");
            formatterSlider.setLabelFormatter(labelFormatter);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            // value is null when the LiveData was never set or there is no item. setSliderValue
            // receives it together with minValue and maxValue, both 0 when there is no item.
            BindingAdaptersKt.setSliderValue(this.slider, value, minValue, maxValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only 0x80; every mask tested in executeBindings includes it, so the next pass
            // rebinds every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field ids follow the registrations in executeBindings and setItem: 0 title, 1
        // isVisible, 2 item, 3 labelVisible, 4 value LiveData, 5 isEnabled. Each one sets its
        // matching dirty bit only for change id 0.
        switch (localFieldId) {
            case 0: {
                StateFlow title = (StateFlow) object;
                return onLabelChanged(fieldId);
            }
            case 1: {
                StateFlow isVisible = (StateFlow) object;
                return onValueChanged(fieldId);
            }
            case 2: {
                SliderViewModel item = (SliderViewModel) object;
                return onTrackChanged(fieldId);
            }
            case 3: {
                StateFlow labelVisible = (StateFlow) object;
                return onEnabledChanged(fieldId);
            }
            case 4: {
                LiveData valueLiveData = (LiveData) object;
                return onStateChanged(fieldId);
            }
            case 5: {
                StateFlow isEnabled = (StateFlow) object;
                // Handled inline: change id 0 sets 0x20, which mask 0xa4 tests for the increment
                // button.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /** notifyPropertyChanged. */
    private void notifyPropertyChange(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    @Override
    public final void setSliderValue(Integer sliderValue) {
        // A new value sets only 0x40, so the next pass touches just the root layout's visibility.
        this.sliderValue = sliderValue;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChange(12);
        requestRebind();
    }
}
