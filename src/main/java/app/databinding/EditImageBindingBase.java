package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

/**
 * Base for the image editor layout; it carries the included touch pad binding alongside the view
 * model.
 */
public abstract class EditImageBindingBase extends ViewDataBinding {
  public EditImageVm vm;

  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(EditImageVm vm);

  public static final int bindingVersion = 0;

  public EditImageBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    // One local field slot is reserved, which the subclass uses to watch the included touch pad.
    super(_bindingComponent, _root, 1);
    this.touchPadInclude = touchPadInclude;
  }
}
