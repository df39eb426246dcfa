/*
 * Passes each new value of a single slider straight to the slider view model.
 */
package app.billing;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SliderViewModel;

public final class SingleSliderListener implements Slider.OnChangeListener {
    public final SliderViewModel valueCallback;

    public SingleSliderListener(SliderViewModel sliderViewModel) {
        this.valueCallback = sliderViewModel;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // User drags and programmatic changes are both forwarded, since fromUser is not checked.
        this.valueCallback.updateValue(value);
    }
}
