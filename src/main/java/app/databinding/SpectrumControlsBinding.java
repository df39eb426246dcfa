/*
 * Abstract binding for the slider layout: minus, plus and reset buttons, a Material Slider, and
 * value and label texts. It takes two variables, a SliderViewModel item and an Integer selected.
 * Both setters are abstract and implemented by subclasses, and setVariable tries BR.item first,
 * then BR.selected. The static helpers inflate or bind R.layout.slider with the default component.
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
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.ui.SliderViewModel;
import databinding.ViewDataBinding;

public abstract class SpectrumControlsBinding
extends ViewDataBinding {
    public final Button minusButton;
    public final Button plusButton;
    public final Button resetButton;
    /**
     * Nullable, since it is boxed.
     */
    protected Integer selected;
    /**
     * Holds the item variable; getItem returns this field, and setItem is expected to fill it.
     */
    protected SliderViewModel selectedItem;
    public final Slider slider;
    public final TextView valueText;
    public final TextView labelText;

    /**
     * The three Buttons share a type and are assigned by position as minus, plus and reset, and
     * the two TextViews as value and then label, so swapped arguments still compile.
     */
    public SpectrumControlsBinding(Object bindingComponent, View view, Button button, Button button2, Button button3, Slider slider, TextView textView, TextView textView2) {
        // 9 observed local fields, the most in these bindings, giving subclasses slots 0 to 8.
        super(9, view, bindingComponent);
        this.minusButton = button;
        this.plusButton = button2;
        this.resetButton = button3;
        this.slider = slider;
        this.valueText = textView;
        this.labelText = textView2;
    }

    public abstract void setItem(SliderViewModel item);

    public abstract void setSelected(Integer selected);

  @Nullable
  public SliderViewModel getItem() {
    return selectedItem;
  }

  @Nullable
  public Integer getSelected() {
    return selected;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.item is checked before BR.selected. Each value is cast to its own type, so a mismatch
    // throws, while null passes through.
    if (BR.item == variableId) {
      setItem((SliderViewModel) variable);
    } else if (BR.selected == variableId) {
      setSelected((Integer) variable);
    } else {
      // Returns false only when neither variable id matches.
      return false;
    }
    return true;
  }

  @NonNull
  public static SpectrumControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.slider, optionally attaching it to root.
    return ViewDataBinding.<SpectrumControlsBinding>inflateInternal(inflater, R.layout.slider, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpectrumControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SpectrumControlsBinding>inflateInternal(inflater, R.layout.slider, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.slider for the returned binding to be this type.
   */
  public static SpectrumControlsBinding bind(@NonNull View view) {
    return (SpectrumControlsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.slider);
  }
}
