package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

/**
 * Base for the track list binding, with one observed local field and the add, remove and move
 * buttons.
 */
public abstract class TrackListBaseBinding extends ViewDataBinding {

    public TrackListVm trackListVm;

    public final Button addButton;
    public final Button moveButton;
    public final Button removeButton;

    /**
     * removeButton comes before moveButton here, so the parameter order does not follow the field
     * declarations.
     */
    public TrackListBaseBinding(Object _bindingComponent, View _root, Button addButton,
            Button removeButton, Button moveButton) {
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.moveButton = moveButton;
    }

    public abstract void setVm(TrackListVm vm);

    public abstract void bindState();
}
