/*
 * Declares the binding for the caption outline color screen: a MaterialSwitch plus two included
 * bindings, a color panel and a slider, and a single EditCaptionVm variable. Concrete subclasses
 * implement setViewModel. setVariable routes the generic variable slot to it, and the static
 * inflate and bind helpers tie the class to its layout resource using the default binding
 * component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

public abstract class EditCaptionBinding14 extends d1.k_2 {
    public static final int DEFAULT_ID;
    protected EditCaptionVm viewModel;
    public final MaterialSwitch captionSwitch;
    public final ColorPanelBinding colorInclude;
    public final SliderBinding2 rightIncludeBinding;

    static {
        DEFAULT_ID = 0;
    }

    public EditCaptionBinding14(Object bindingComponent, View root,
        MaterialSwitch captionSwitch,
        ColorPanelBinding colorInclude, SliderBinding2 rightIncludeBinding) {
        super(4, root, bindingComponent);
        this.captionSwitch = captionSwitch;
        this.colorInclude = colorInclude;
        this.rightIncludeBinding = rightIncludeBinding;
    }

    public abstract void setViewModel(EditCaptionVm viewModel);

  @Nullable
  public EditCaptionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBinding14 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding14>inflateInternal(inflater, R.layout.edit_caption_outline_color2_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBinding14 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBinding14>inflateInternal(inflater, R.layout.edit_caption_outline_color2_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static EditCaptionBinding14 bind(@NonNull View view) {
    return (EditCaptionBinding14) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_outline_color2_fragment);
  }
}
