package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base for the caption editor layout; it carries the included touch pad binding alongside the view
 * model.
 */
public abstract class EditCaptionBindingBase extends ViewDataBinding {
  public EditCaptionVm vm;

  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(EditCaptionVm vm);

  public static final int bindingVersion = 0;

  public EditCaptionBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    // One local field slot is reserved, which the subclass uses to watch the included touch pad.
    super(_bindingComponent, _root, 1);
    this.touchPadInclude = touchPadInclude;
  }
}
