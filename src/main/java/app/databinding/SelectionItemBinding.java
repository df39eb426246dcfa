/*
 * Declares the binding for the holder_track_spectrum_body layout, which exposes its root
 * LinearLayout and title TextView and holds one BaseTrackItem item variable. A concrete subclass
 * implements setItem, and setVariable routes to it for BR.item only.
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

import app.trackitems.BaseTrackItem;

public abstract class SelectionItemBinding extends d1.k_2 {

    protected BaseTrackItem item;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public SelectionItemBinding(final Object o, final View view, final LinearLayout rootLayout, final TextView titleText) {
        super(1, view, o);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(final BaseTrackItem item);

  /**
   * Returns the stored item, which is null until one is set.
   */
  @Nullable
  public BaseTrackItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id but BR.item returns false without touching item. For a matching id, a value of
    // another type throws ClassCastException at the cast, and null reaches setItem.
    if (BR.item == variableId) {
      setItem((BaseTrackItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectionItemBinding>inflateInternal(inflater, R.layout.holder_track_spectrum_body, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the three-argument overload with a null root and no attaching.
   */
  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SelectionItemBinding>inflateInternal(inflater, R.layout.holder_track_spectrum_body, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from holder_track_spectrum_body, using the default component.
   */
  public static SelectionItemBinding bind(@NonNull View view) {
    return (SelectionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_spectrum_body);
  }
}
