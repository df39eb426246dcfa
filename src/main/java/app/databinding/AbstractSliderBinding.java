/*
 * Base binding for the slider_minimal layout that exposes its Material Slider and carries two
 * variables: a SliderViewModel and an Integer value. The subclass implements both setters, and
 * setVariable picks one of them by BR id. The getters read mViewModel and mValue, not the
 * viewModel and value fields.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.slider.Slider;

import binding.ViewDataBinding;
import app.ui.SliderViewModel;

public abstract class AbstractSliderBinding extends ViewDataBinding {
    protected Integer mValue;
    protected SliderViewModel mViewModel;
    public final Slider slider;

    /** The variables under the names that the Impl reads; the setters set both. */
    protected SliderViewModel viewModel;
    protected Integer value;

    public AbstractSliderBinding(Object _bindingComponent, View _root, Slider slider) {
        // Passes 4 in the position that the other constructors here fill with _localFieldCount.
        super(4, _root, _bindingComponent);
        this.slider = slider;
    }

    public abstract void setViewModel(SliderViewModel viewModel);

    /** setLifecycleOwner under the name the spectrum options binding calls on its sliders. */
    public void setOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    public abstract void setValue(Integer value);

  @Nullable
  public SliderViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Integer getValue() {
    return mValue;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.viewModel is tested before BR.value, and each id reaches only its own setter. Unknown ids
    // return false, and a value of the wrong type, such as a Long under BR.value, fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((SliderViewModel) variable);
    } else if (BR.value == variableId) {
      setValue((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractSliderBinding>inflateInternal(inflater, R.layout.slider_minimal, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates slider_minimal with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractSliderBinding>inflateInternal(inflater, R.layout.slider_minimal, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSliderBinding bind(@NonNull View view) {
    // Gets the binding of an existing slider_minimal view through the default binding component.
    return (AbstractSliderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.slider_minimal);
  }
}
