/*
 * Abstract binding for the caption shadow-details layout, holding a switch, an included color
 * panel binding and an included slider binding along with the EditCaptionVm. inflate and bind
 * create or attach it; the vm goes in through the abstract setVm, and this class adds no
 * setVariable routing of its own.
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

public abstract class EditCaptionBinding4 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final MaterialSwitch switchView;

    protected EditCaptionVm vm;

    /**
     * The color panel and slider are binding objects of their own, so their variables are set on
     * them rather than on this binding.
     */
    public final ColorPanelBinding colorInclude;

    public final SliderBinding2 slider;

    public EditCaptionBinding4(Object _bindingComponent, View _root,
            MaterialSwitch switchView, ColorPanelBinding colorInclude,
            SliderBinding2 slider) {
        super(5, _root, _bindingComponent);
        this.switchView = switchView;
        this.colorInclude = colorInclude;
        this.slider = slider;
    }

    public abstract void setVm(EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getVm() {
    return vm;
  }

  @NonNull
  public static EditCaptionBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding4>inflateInternal(inflater, R.layout.edit_caption_shadow_details_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBinding4 inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must add the root to a view tree itself.
    return ViewDataBinding.<EditCaptionBinding4>inflateInternal(inflater, R.layout.edit_caption_shadow_details_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionBinding4 bind(@NonNull View view) {
    return (EditCaptionBinding4) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_shadow_details_fragment);
  }
}
