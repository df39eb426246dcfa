package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.view.RelativeTouchPadView;

import obvelin.TouchPadControls;

/**
 * Abstract binding for the touch pad, bound to a TouchPadControls item.
 */
public abstract class TouchPadBinding extends ViewDataBinding {

  public final RelativeTouchPadView touchPad;

  public TouchPadControls item;

  public TouchPadBinding(Object _bindingComponent, View _root, RelativeTouchPadView touchPad) {
    // Reserves four observable local field slots.
    super(_bindingComponent, _root, 4);
    this.touchPad = touchPad;
  }

  public abstract void setItem(TouchPadControls item);
}
