package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

/**
 * Holds the track list recycler and the vm for a concrete subclass to bind.
 */
public abstract class TrackListBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public TrackListVm vm;
    public final RecyclerView trackList;

    public TrackListBinding(final Object o, final View view, final RecyclerView trackList) {
        super(o, view, 3);
        this.trackList = trackList;
    }

    public abstract void setVm(final TrackListVm vm);
}
