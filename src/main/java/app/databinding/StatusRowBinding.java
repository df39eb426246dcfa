package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trackitems.AudioTrackItemBase;

/**
 * Abstract row binding with a title, a subtitle and a value, bound to an audio track item and an
 * enabled flag.
 */
public abstract class StatusRowBinding extends ViewDataBinding {

  public final LinearLayout row;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public AudioTrackItemBase item;

  public Boolean enabled;

  public StatusRowBinding(Object _bindingComponent, View _root,
      LinearLayout row, TextView subtitleView, TextView titleView, TextView valueView) {
    // Reserves five observable local field slots for the subclass.
    super(_bindingComponent, _root, 5);
    this.row = row;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(AudioTrackItemBase item);

  /**
   * The flag is a boxed Boolean, so null is a possible value.
   */
  public abstract void setEnabled(Boolean enabled);
}
