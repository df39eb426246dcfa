/*
 * Binds a Material Slider to a SliderViewModel and an Integer visibility value. setViewModel,
 * setValue, n and q record what changed as dirty bits. h clears them under the lock and applies
 * only the matching parts: content description from the title flow, value and range from the value
 * LiveData, step size and listeners, label formatter from the formatter flow, and visibility. The
 * change and touch listeners it adds are kept in fields, so each rebind removes the previous pair
 * before adding new ones.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.slider.Slider;

import app.billing.BindingAdaptersKt;
import app.billing.SingleSliderListener;
import app.ui.SliderTouchListener;
import app.ui.SliderViewModel;

public final class SliderValueBinding extends AbstractSliderBinding {
    /**
     * Bit 1 marks the title flow, 2 the value LiveData, 4 the view model, 8 the formatter flow, 16
     * the visibility value and 32 a full rebind.
     */
    public long dirtyFlags;
    /**
     * Remembered so the next h pass can remove it from the slider; null when no view model was
     * bound.
     */
    private SingleSliderListener changeListener;
    private Slider.OnSliderTouchListener touchListener;

    public SliderValueBinding(Object bindingComponent, View root, Slider slider) {
        super(bindingComponent, root, slider);
    }

    @Override
    public final void setViewModel(SliderViewModel sliderViewModel) {
        x(2, sliderViewModel);
        this.viewModel = sliderViewModel;
        this.mViewModel = sliderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        f(13);
        s();
    }

    /**
     * q passes its dirtyFlag here. For field 2, the view model itself, a value of 0 marks the same
     * bit as setViewModel.
     */
    public final boolean onChangeVmStepListener(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0, the title flow: a change value of 0 marks bit 1, so only the content description is
     * refreshed.
     */
    public final boolean onChangeVmDescription(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1, the value LiveData: a change value of 0 marks bit 2, so the slider's value and
     * range are reapplied.
     */
    public final boolean onChangeVmValue(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer visibility = this.value;
        SliderViewModel vm = this.viewModel;
        long visibilityFlags = dirtyFlags & 0x30L;
        boolean noVisibility;
        // Visibility is handled under 0x30, bits 16 and 32, so it updates after setValue or a full
        // rebind. noVisibility records that there is no value to apply.
        if (visibilityFlags != 0L) {
            noVisibility = visibility == null;
            if (visibilityFlags != 0L) {
                dirtyFlags |= noVisibility ? 128L : 64L;
            }
        } else {
            noVisibility = false;
        }
        float step = 0.0f;
        float minValue = 0.0f;
        String desc;
        Float value;
        com.google.android.material.slider.LabelFormatter formatter;
        SliderTouchListener stepListener;
        float maxValue;
        // 0x2f is every bit except 16, so a setValue alone skips all view model reads. Locals left
        // at their defaults are never applied, because each setter below uses the same mask as the
        // block that loads its value.
        if ((dirtyFlags & 0x2fL) != 0L) {
            if ((dirtyFlags & 0x25L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow title;
                if (vm != null) {
                    title = vm.title;
                } else {
                    title = null;
                }
                d1.o_2.a(this, 0, title);
                if (title != null) {
                    desc = (String) title.getValue();
                } else {
                    desc = null;
                }
            } else {
                desc = null;
            }
            float from;
            // 0x26 is bits 2, 4 and 32. Min and max are read together with the value, so
            // setSliderValue gets a range that matches the value, or zeros when there is no view
            // model.
            if ((dirtyFlags & 0x26L) != 0L) {
                androidx.lifecycle.LiveData liveValue;
                if (vm != null) {
                    liveValue = vm.valueLiveData;
                    maxValue = vm.maxValue;
                    from = vm.minValue;
                } else {
                    maxValue = 0.0f;
                    from = 0.0f;
                    liveValue = null;
                }
                // Passed to w with index 1, the index q treats as the value LiveData.
                w(1, liveValue);
                if (liveValue != null) {
                    // An unset value is treated as no value
                    Object data = liveValue.getValue();
                    value = (Float) data;
                } else {
                    value = null;
                }
            } else {
                maxValue = 0.0f;
                value = null;
                from = 0.0f;
            }
            // 0x24 is bits 4 and 32 only, so step and touch listener are reread only when the view
            // model changes or on a full rebind.
            if ((dirtyFlags & 0x24L) != 0L && vm != null) {
                step = vm.step;
                stepListener = vm.sliderListener;
            } else {
                stepListener = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow formatterFlow;
                if (vm != null) {
                    formatterFlow = vm.formatter;
                } else {
                    formatterFlow = null;
                }
                d1.o_2.a(this, 3, formatterFlow);
                if (formatterFlow != null) {
                    formatter = (com.google.android.material.slider.LabelFormatter) formatterFlow.getValue();
                } else {
                    formatter = null;
                }
            } else {
                formatter = null;
            }
            minValue = from;
        } else {
            formatter = null;
            stepListener = null;
            value = null;
            maxValue = 0.0f;
            desc = null;
        }
        long visibilityChanged = dirtyFlags & 0x30L;
        // Without a visibility value the slider stays visible
        int visibilityValue = visibilityChanged != 0L && !noVisibility ? visibility.intValue() : 0;
        if ((dirtyFlags & 0x25L) != 0L && d1.k_2.SDK_INT >= 4) {
            this.slider.setContentDescription(desc);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            this.slider.setStepSize(step);
            Slider sliderView = this.slider;
            if (this.changeListener != null) {
                sliderView.removeOnChangeListener(this.changeListener);
                this.changeListener = null;
            }
            if (vm != null) {
                SingleSliderListener listener = new SingleSliderListener(vm);
                // A new listener is added on each step change or view model change, replacing the
                // one added by the previous bind.
                sliderView.addOnChangeListener(listener);
                this.changeListener = listener;
            }
            // The touch listener follows the same remove-then-add order and is added only when the
            // view model provides a sliderListener.
            if (this.touchListener != null) {
                sliderView.removeOnSliderTouchListener(this.touchListener);
                this.touchListener = null;
            }
            if (stepListener != null) {
                // The wrapper forwards start and stop tracking to the sliderListener captured at
                // this bind. A later sliderListener is picked up only on the next 0x24 pass.
                this.touchListener = new Slider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(Slider slider) {
                        stepListener.onStartTrackingTouch(slider);
                    }

                    @Override
                    public void onStopTrackingTouch(Slider slider) {
                        stepListener.onStopTrackingTouch(slider);
                    }
                };
                sliderView.addOnSliderTouchListener(this.touchListener);
            }
        }
        if (visibilityChanged != 0L) {
            this.slider.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.slider.setLabelFormatter(formatter);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // value is null when the LiveData holds no value or there is no view model. Min and
            // max come from the same read.
            BindingAdaptersKt.setSliderValue(this.slider, value, minValue, maxValue);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int dirtyFlag, Object object) {
        switch (localFieldId) {
            case 0: {
                kotlinx.coroutines.flow.StateFlow descriptionFlow = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmDescription(dirtyFlag);
            }
            case 1: {
                androidx.lifecycle.LiveData valueData = (androidx.lifecycle.LiveData) object;
                return onChangeVmValue(dirtyFlag);
            }
            case 2: {
                SliderViewModel sliderViewModel = (SliderViewModel) object;
                return onChangeVmStepListener(dirtyFlag);
            }
            case 3: {
                kotlinx.coroutines.flow.StateFlow observableValue = (kotlinx.coroutines.flow.StateFlow) object;
                if (dirtyFlag == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setValue(Integer integer) {
        this.value = integer;
        this.mValue = integer;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        f(12);
        s();
    }
}
