package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

/**
 * Holds the track list recycler and the vm for a concrete subclass to bind.
 */
public abstract class TrackListBinding extends d1.k_2 {

    public static final int NO_ID = 0;
    public TrackListVm vm;
    public final RecyclerView trackList;

    public TrackListBinding(final Object o, final View view, final RecyclerView trackList) {
        super(3, view, o);
        this.trackList = trackList;
    }

    public abstract void setVm(final TrackListVm vm);
}
