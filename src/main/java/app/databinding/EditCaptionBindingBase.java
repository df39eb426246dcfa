package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

/**
 * Base for the caption editor layout; it carries the included touch pad binding alongside the view
 * model.
 */
public abstract class EditCaptionBindingBase extends d1.k_2 {
  public EditCaptionVm vm;

  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(EditCaptionVm vm);

  public static final int bindingVersion = 0;

  public EditCaptionBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    // One local field slot is reserved, which the subclass uses to watch the included touch pad.
    super(1, _root, _bindingComponent);
    this.touchPadInclude = touchPadInclude;
  }
}
