package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionVm;

/**
 * Base for the simple caption position screen, carrying the included touch pad binding.
 */
public abstract class SimpleEditCaptionPositionBindingBase extends ViewDataBinding {
  public SimpleEditCaptionPositionVm vm;

  public final TouchPadBinding touchPadInclude;

  public abstract void setVm(SimpleEditCaptionPositionVm vm);

  public static final int bindingVersion = 0;

  public SimpleEditCaptionPositionBindingBase(Object _bindingComponent, View _root
      , TouchPadBinding touchPadInclude
  ) {
    // One local field slot is reserved, used to watch the included touch pad.
    super(_bindingComponent, _root, 1);
    this.touchPadInclude = touchPadInclude;
  }
}
