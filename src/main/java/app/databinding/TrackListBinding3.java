package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

/**
 * Track list base binding with no observed local fields; subclasses must implement refreshLayout.
 */
public abstract class TrackListBinding3 extends d1.k_2 {
    public TrackListVm trackListVm;
    public final ConstraintLayout rootLayout;

    public TrackListBinding3(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = constraintLayout;
    }

    public abstract void setVm(TrackListVm trackList);

    public abstract void refreshLayout();
}
