package app.billing;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SliderViewModel;

/**
 * Forwards each reported slider value to the view model unchanged; the cast assumes the source is
 * always a Slider.
 */
public final class SingleSliderListener implements Slider.OnChangeListener {
    public final SliderViewModel valueCallback;

    public SingleSliderListener(SliderViewModel sliderViewModel) {
        this.valueCallback = sliderViewModel;
    }

    @Override
    public final void a(Object source, float value) {
        // A source of any other type fails here with ClassCastException before the null check
        // runs.
        Slider slider = (Slider) source;
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        this.valueCallback.updateValue(value);
    }
}
