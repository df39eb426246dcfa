/*
 * Abstract binding for the holder_track_audio_body layout: a row container with title, subtitle
 * and value text views, fed by an AudioTrackItemBase item and a Boolean enabled flag. Both
 * variables are set through abstract setters a subclass implements, and setVariable routes BR.item
 * and BR.enabled to them. The static inflate and bind methods create or attach the binding for
 * that layout only.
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

import app.trackitems.AudioTrackItemBase;

public abstract class StatusRowBinding extends d1.k_2 {

  public final LinearLayout row;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  protected AudioTrackItemBase item;

  /**
   * Boxed, so it can hold null, which getEnabled then returns as is.
   */
  protected Boolean enabled;

  public StatusRowBinding(Object _bindingComponent, View _root,
      LinearLayout row, TextView subtitleView, TextView titleView, TextView valueView) {
    super(5, _root, _bindingComponent);
    this.row = row;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setItem(AudioTrackItemBase item);

  public abstract void setEnabled(Boolean enabled);

  @Nullable
  public AudioTrackItemBase getItem() {
    return item;
  }

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.item is tested before BR.enabled, and any other id returns false. A non-null value of the
    // wrong type fails the cast.
    if (BR.item == variableId) {
      setItem((AudioTrackItemBase) variable);
    } else if (BR.enabled == variableId) {
      setEnabled((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static StatusRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StatusRowBinding>inflateInternal(inflater, R.layout.holder_track_audio_body, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<StatusRowBinding>inflateInternal(inflater, R.layout.holder_track_audio_body, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from holder_track_audio_body.
   */
  public static StatusRowBinding bind(@NonNull View view) {
    return (StatusRowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_audio_body);
  }
}
