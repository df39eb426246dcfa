/*
 * Abstract binding for holder_track_header. It exposes encode, retry and menu buttons and carries
 * a TrackListVm variable. Subclasses implement setVm and a separate bindState step, and
 * setVariable routes BR.vm to setVm.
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
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

public abstract class TrackListBaseBinding extends d1.k_2 {

    /**
     * Returned by getVm; a subclass's setVm is expected to store it.
     */
    protected TrackListVm trackListVm;

    public final Button encodeButton;
    public final Button retryButton;
    public final Button menuButton;

    /**
     * The arguments run encode, menu and then retry, which is not the field order. All three are
     * Buttons, so swapped arguments compile and bind the wrong button.
     */
    public TrackListBaseBinding(Object _bindingComponent, View _root, Button encodeButton,
            Button menuButton, Button retryButton) {
        super(_bindingComponent, _root, 1);
        this.encodeButton = encodeButton;
        this.menuButton = menuButton;
        this.retryButton = retryButton;
    }

    public abstract void setVm(TrackListVm vm);

    /**
     * Declared abstract with no caller here, so when it runs is up to the subclass and its users.
     */
    public abstract void bindState();

  @Nullable
  public TrackListVm getVm() {
    return trackListVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((TrackListVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TrackListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TrackListBaseBinding>inflateInternal(inflater, R.layout.holder_track_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TrackListBaseBinding>inflateInternal(inflater, R.layout.holder_track_header, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes a holder_track_header view.
   */
  public static TrackListBaseBinding bind(@NonNull View view) {
    return (TrackListBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_header);
  }
}
