package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm;

import androidx.databinding.ViewDataBinding;
import videolibrary.VideoItem;

/**
 * Row binding for a video library entry, showing thumbnail, name, date, duration and size. It
 * observes 4 local fields, split across item and vm.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ImageView thumbnail;

    public final TextView nameText;

    public final TextView dateText;

    public final TextView durationText;

    public final TextView sizeText;

    public VideoItem item;

    public VideoLibraryVm vm;

    /**
     * Views are passed in field order, starting with the container.
     */
    public VideoItemBinding(Object _bindingComponent, View _root,
            FrameLayout container, ImageView thumbnail, TextView nameText, TextView dateText,
            TextView durationText, TextView sizeText) {
        super(_bindingComponent, _root, 4);
        this.container = container;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }

    public abstract void setVm(VideoLibraryVm vm);

    public abstract void setItem(VideoItem item);

}
