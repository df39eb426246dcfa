/*
 * Base data binding for the holder_track_shape_body layout. It exposes the layout's LinearLayout
 * and TextView and carries one ShapeTrackVm item. Instances come from either inflate overload or
 * from bind on an existing view, all with the default binding component. The generic setVariable
 * route reaches the abstract setItem only for the BR.item id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.ShapeTrackVm;

public abstract class ContentItemBinding extends d1.k_2 {
    /**
     * Returned unchanged by getItem; no method in this class assigns it.
     */
    protected ShapeTrackVm contentItem;
    public final LinearLayout container;
    public final TextView label;

    public ContentItemBinding(Object bindingComponent, View root, LinearLayout linearLayout, TextView textView) {
        super(1, root, bindingComponent);
        this.container = linearLayout;
        this.label = textView;
    }

    public abstract void setItem(ShapeTrackVm item);

  @Nullable
  public ShapeTrackVm getItem() {
    return contentItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((ShapeTrackVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R.layout.holder_track_shape_body, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R.layout.holder_track_shape_body, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ContentItemBinding bind(@NonNull View view) {
    return (ContentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_shape_body);
  }
}
