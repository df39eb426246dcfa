/*
 * Abstract binding for the caption outline-color screen. It holds an outline MaterialSwitch and
 * two included sub-bindings, a color panel and a slider section, and takes one EditCaptionVm
 * variable. Concrete subclasses implement setVm, and setVariable maps BR.vm onto it. The static
 * helpers inflate or bind edit_caption_outline_color1_fragment with the default component.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import databinding.ViewDataBinding;

public abstract class EditCaptionBinding13
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final MaterialSwitch outlineSwitch;
    /**
     * A nested binding for the included slider layout, with its own variables and rebind cycle.
     */
    public final SliderBinding2 sliderSection;
    /**
     * A nested binding for the included color panel.
     */
    public final ColorPanelBinding colorInclude;
    protected EditCaptionVm vm;

    /**
     * Parameters arrive as switch, color panel, then slider, while the fields are declared in
     * another order, so assignment goes by parameter name.
     */
    public EditCaptionBinding13(Object bindingComponent, View view, MaterialSwitch materialSwitch, ColorPanelBinding colorPanelBinding, SliderBinding2 sliderBinding2) {
        // 4 is passed as the count of observed local fields here, after the component and the
        // view.
        super(bindingComponent, view, 4);
        this.outlineSwitch = materialSwitch;
        this.colorInclude = colorPanelBinding;
        this.sliderSection = sliderBinding2;
    }

    public abstract void setVm(EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted. A non-EditCaptionVm value fails the cast, while null is forwarded to
    // setVm.
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else {
      // False signals that the variable is not part of this layout.
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBinding13 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the caption outline-color layout, optionally attaching it to root.
    return ViewDataBinding.<EditCaptionBinding13>inflateInternal(inflater, R.layout.edit_caption_outline_color1_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBinding13 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBinding13>inflateInternal(inflater, R.layout.edit_caption_outline_color1_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of edit_caption_outline_color1_fragment for the cast to hold.
   */
  public static EditCaptionBinding13 bind(@NonNull View view) {
    return (EditCaptionBinding13) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_outline_color1_fragment);
  }
}
