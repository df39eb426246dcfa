/*
 * Declares the binding for the holder_track_caption_body layout, which exposes its root
 * LinearLayout and title TextView and holds one CaptionTrackBase item variable. The item is set
 * through setItem, which a concrete subclass implements, either directly or through setVariable
 * under the id BR.item.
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

import app.trackitems.CaptionTrackBase;

public abstract class OptionItemBinding extends d1.k_2 {

    protected CaptionTrackBase item;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    public OptionItemBinding(final Object o, final View view, final LinearLayout rootLayout, final TextView titleText) {
        super(3, view, o);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(final CaptionTrackBase item);

  @Nullable
  public CaptionTrackBase getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keyed on BR.item rather than BR.vm. Any other id yields false, and a value that is not a
    // CaptionTrackBase makes the cast throw ClassCastException.
    if (BR.item == variableId) {
      setItem((CaptionTrackBase) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<OptionItemBinding>inflateInternal(inflater, R.layout.holder_track_caption_body, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the root view itself.
   */
  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<OptionItemBinding>inflateInternal(inflater, R.layout.holder_track_caption_body, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from holder_track_caption_body, bound with the default component.
   */
  public static OptionItemBinding bind(@NonNull View view) {
    return (OptionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_caption_body);
  }
}
