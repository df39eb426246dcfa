/*
 * Declares the binding for the track_list_fragment layout, which exposes the trackList
 * RecyclerView and holds one TrackListVm variable. Instances come from inflate or bind; the vm is
 * set through setVm, implemented by a concrete subclass, or through setVariable under BR.vm.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

public abstract class TrackListBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    protected TrackListVm vm;
    public final RecyclerView trackList;

    public TrackListBinding(final Object o, final View view, final RecyclerView trackList) {
        super(3, view, o);
        this.trackList = trackList;
    }

    public abstract void setVm(final TrackListVm vm);

  @Nullable
  public TrackListVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.vm. The value is cast to TrackListVm, so another type throws
    // ClassCastException and null is passed to setVm.
    if (BR.vm == variableId) {
      setVm((TrackListVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TrackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TrackListBinding>inflateInternal(inflater, R.layout.track_list_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static TrackListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TrackListBinding>inflateInternal(inflater, R.layout.track_list_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from track_list_fragment, using the default binding component.
   */
  public static TrackListBinding bind(@NonNull View view) {
    return (TrackListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.track_list_fragment);
  }
}
