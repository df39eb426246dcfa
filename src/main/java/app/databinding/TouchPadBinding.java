/*
 * Abstract binding for the relative_touch_pad_include layout, keeping its RelativeTouchPadView and
 * a TouchPadControls item variable. The item reaches the view only through the abstract setItem of
 * a subclass. setVariable routes the BR.item id there and returns false for others, and the static
 * inflate and bind methods create or attach the binding for that layout.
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

import com.ixvinix.visualizationvideomaker.ui.view.RelativeTouchPadView;

import obvelin.TouchPadControls;

public abstract class TouchPadBinding extends d1.k_2 {

  public final RelativeTouchPadView touchPad;

  protected TouchPadControls item;

  public TouchPadBinding(Object _bindingComponent, View _root, RelativeTouchPadView touchPad) {
    super(4, _root, _bindingComponent);
    this.touchPad = touchPad;
  }

  public abstract void setItem(TouchPadControls item);

  @Nullable
  public TouchPadControls getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A matching id with a non-null value of another type fails the cast. Null is passed on to
    // setItem.
    if (BR.item == variableId) {
      setItem((TouchPadControls) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TouchPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TouchPadBinding>inflateInternal(inflater, R.layout.relative_touch_pad_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TouchPadBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TouchPadBinding>inflateInternal(inflater, R.layout.relative_touch_pad_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from relative_touch_pad_include.
   */
  public static TouchPadBinding bind(@NonNull View view) {
    return (TouchPadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.relative_touch_pad_include);
  }
}
