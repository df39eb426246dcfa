package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

/**
 * Track list base binding with no observed local fields; subclasses must implement refreshLayout.
 */
public abstract class TrackListBinding3 extends ViewDataBinding {
    public TrackListVm trackListVm;
    public final ConstraintLayout rootLayout;

    public TrackListBinding3(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = constraintLayout;
    }

    public abstract void setVm(TrackListVm trackList);

    public abstract void refreshLayout();
}
