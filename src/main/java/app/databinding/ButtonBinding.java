/*
 * Abstract binding for the render-notice track holder layout. It exposes the layout's action
 * button and one RenderNoticeTrackItem variable. Concrete subclasses implement setItem,
 * setVariable routes the generic variable id to it, and the static helpers inflate or bind the
 * layout with the default binding component.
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

import app.trackitems.RenderNoticeTrackItem;
import databinding.ViewDataBinding;

public abstract class ButtonBinding
extends ViewDataBinding {
    public final Button actionButton;
    protected RenderNoticeTrackItem item;

    public ButtonBinding(Object bindingComponent, View view, Button button) {
        // The first argument, 0, is the count of observed local fields, so this layout watches
        // none.
        super(0, view, bindingComponent);
        this.actionButton = button;
    }

    public abstract void setItem(RenderNoticeTrackItem item);

  @Nullable
  public RenderNoticeTrackItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.item is accepted. The cast throws ClassCastException for a value of another type,
    // while null passes through to setItem.
    if (BR.item == variableId) {
      setItem((RenderNoticeTrackItem) variable);
    } else {
      // Returning false tells the caller that this id is not a variable of this layout.
      return false;
    }
    return true;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates holder_track_render_notice into the given parent. With attachToRoot false the
    // parent is used only for layout parameters.
    return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, R.layout.holder_track_render_notice, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, R.layout.holder_track_render_notice, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from holder_track_render_notice, and casts the returned binding to
   * this type.
   */
  public static ButtonBinding bind(@NonNull View view) {
    return (ButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_render_notice);
  }
}
