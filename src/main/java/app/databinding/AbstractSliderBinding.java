package app.databinding;

import android.view.View;

import com.google.android.material.slider.Slider;

import androidx.databinding.ViewDataBinding;
import app.ui.SliderViewModel;

/**
 * The value is a boxed Integer, so null stays distinct from 0. Four observable slots are reserved.
 */
public abstract class AbstractSliderBinding extends ViewDataBinding {
    public Integer mValue;
    public SliderViewModel mViewModel;
    public final Slider slider;

    public AbstractSliderBinding(Object _bindingComponent, View _root, Slider slider) {
        super(_bindingComponent, _root, 4);
        this.slider = slider;
    }

    public abstract void setViewModel(SliderViewModel viewModel);

    public abstract void setValue(Integer value);
}
