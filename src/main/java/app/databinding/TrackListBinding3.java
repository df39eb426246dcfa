/*
 * Base data binding for the holder_track_buttons layout, exposing its root ConstraintLayout and a
 * TrackListVm. Besides setVm, a subclass must provide refreshLayout. Instances are created with
 * inflate or bind using the default binding component, and setVariable forwards only BR.vm to
 * setVm.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

public abstract class TrackListBinding3 extends d1.k_2 {
    protected TrackListVm trackListVm;
    public final ConstraintLayout rootLayout;

    /**
     * The ConstraintLayout given here is stored as rootLayout for direct access by holders.
     */
    public TrackListBinding3(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = constraintLayout;
    }

    public abstract void setVm(TrackListVm trackList);

    public abstract void refreshLayout();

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
  public static TrackListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TrackListBinding3>inflateInternal(inflater, R.layout.holder_track_buttons, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TrackListBinding3>inflateInternal(inflater, R.layout.holder_track_buttons, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static TrackListBinding3 bind(@NonNull View view) {
    return (TrackListBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_buttons);
  }
}
