/*
 * Forwards a range slider's first two thumb values to the range view model whenever any thumb
 * changes.
 */
package app.billing;

import com.google.android.material.slider.RangeSlider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.RangeSliderViewModel;

public final class RangeSliderListener implements RangeSlider.OnChangeListener {
    public final RangeSliderViewModel rangeCallback;

    public RangeSliderListener(RangeSliderViewModel rangeSliderViewModel) {
        this.rangeCallback = rangeSliderViewModel;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        // The whole list is read, so both ends are sent no matter which thumb moved.
        List<Float> values = slider.getValues();
        Intrinsics.checkNotNullExpressionValue(values, "getValues(...)");
        // Fewer than two values are ignored and any beyond the second are dropped; values [2.0,
        // 8.0, 9.0] become updateValues(2.0, 8.0).
        if (values.size() >= 2) {
            Float first = values.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "get(...)");
            float floatValue = first.floatValue();
            Float second = values.get(1);
            Intrinsics.checkNotNullExpressionValue(second, "get(...)");
            this.rangeCallback.updateValues(floatValue, second.floatValue());
        }
    }
}
