/*
 * Abstract binding for one video row from holder_video_file: a container frame, a thumbnail and
 * four text views, bound to a VideoItem and a VideoLibraryVm. The static inflate and bind methods
 * create or attach it, and both variables reach the subclass through the abstract setters, called
 * directly or by setVariable, with the getters returning the protected fields.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm;

import databinding.ViewDataBinding;
import videolibrary.VideoItem;

public abstract class VideoItemBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ImageView thumbnail;

    public final TextView displayNameView;

    public final TextView dateView;

    public final TextView durationView;

    public final TextView sizeView;

    protected VideoItem item;

    protected VideoLibraryVm vm;

    /**
     * The four text views share a type and are taken in the order name, date, duration, size; a
     * swapped argument would compile and store the wrong view under each name.
     */
    public VideoItemBinding(Object _bindingComponent, View _root,
            FrameLayout container, ImageView thumbnail, TextView displayNameView, TextView dateView,
            TextView durationView, TextView sizeView) {
        super(_bindingComponent, _root, 4);
        this.container = container;
        this.thumbnail = thumbnail;
        this.displayNameView = displayNameView;
        this.dateView = dateView;
        this.durationView = durationView;
        this.sizeView = sizeView;
    }

    public abstract void setVm(VideoLibraryVm vm);

    public abstract void setItem(VideoItem item);

  @Nullable
  public VideoLibraryVm getVm() {
    return vm;
  }

  @Nullable
  public VideoItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // vm is checked before item; an id matching neither returns false and changes nothing.
    if (BR.vm == variableId) {
      setVm((VideoLibraryVm) variable);
    } else if (BR.item == variableId) {
      setItem((VideoItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.holder_video_file, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached, so an adapter using it must add the root itself or use
    // the form that takes a parent.
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.holder_video_file, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static VideoItemBinding bind(@NonNull View view) {
    return (VideoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_video_file);
  }
}
