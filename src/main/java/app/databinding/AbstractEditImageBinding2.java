/*
 * Base binding for the edit_image_color_balance_fragment layout that holds an EditImageVm plus
 * handles to four buttons, a MaterialButtonToggleGroup and three nested SpectrumControlsBinding
 * items. The concrete subclass from inflate or bind passes all of those views into the constructor
 * and implements setViewModel. setVariable lets generic code set the view model by its BR id.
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

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import binding.ViewDataBinding;

public abstract class AbstractEditImageBinding2 extends ViewDataBinding {
    public static final int ZERO;
    protected EditImageVm mViewModel;
    /**
     * Every view handle is final and assigned once in the constructor, so a rebinding never swaps
     * them.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    /**
     * Each item is a separate SpectrumControlsBinding, so its variables are set on that binding,
     * not through this binding's setVariable.
     */
    public final SpectrumControlsBinding firstItem;
    public final SpectrumControlsBinding secondItem;
    public final SpectrumControlsBinding thirdItem;
    public final MaterialButtonToggleGroup modeGroup;

    static {
        ZERO = 0;
    }

    public AbstractEditImageBinding2(Object _bindingComponent, View _root, Button firstButton,
                                     Button secondButton, Button thirdButton, Button fourthButton,
                                     SpectrumControlsBinding firstItem, SpectrumControlsBinding secondItem,
                                     SpectrumControlsBinding thirdItem,
                                     MaterialButtonToggleGroup modeGroup) {
        // Passes 7 in the position that the other constructors here fill with _localFieldCount.
        super(7, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.modeGroup = modeGroup;
    }

    public abstract void setViewModel(EditImageVm viewModel);

  @Nullable
  public EditImageVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id but BR.viewModel without changing state. A null view model is
    // passed on, and a wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((EditImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractEditImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractEditImageBinding2>inflateInternal(inflater, R.layout.edit_image_color_balance_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractEditImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractEditImageBinding2>inflateInternal(inflater, R.layout.edit_image_color_balance_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractEditImageBinding2 bind(@NonNull View view) {
    // Gets the binding of an existing edit_image_color_balance_fragment view through the default
    // binding component.
    return (AbstractEditImageBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_color_balance_fragment);
  }
}
