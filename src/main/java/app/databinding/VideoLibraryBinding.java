/*
 * Abstract binding for the video library screen: delete and deselect buttons, the library list, a
 * selection bar, a title bar and an empty-state text, tied to a VideoLibraryVm. The subclass
 * supplies setVm and the loading bar through getLoadingIndicator; the static inflate and bind
 * methods create or attach the binding from video_library_fragment.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.videos.VideoLibraryVm;

import databinding.ViewDataBinding;

public abstract class VideoLibraryBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button deleteButton;

    public final Button deselectButton;

    public final RecyclerView rvVideoLibrary;

    public final LinearLayout selectionBar;

    public final LinearLayout titleBar;

    public final TextView emptyText;

    /**
     * Protected; read it through getVm, and set it only through the subclass's setVm.
     */
    protected VideoLibraryVm vm;

    /**
     * Six views in a fixed order; the two buttons share a type, as do the two linear layouts, so
     * the argument order matters.
     */
    public VideoLibraryBinding(Object _bindingComponent, View _root,
            Button deleteButton, Button deselectButton, RecyclerView rvVideoLibrary, LinearLayout selectionBar,
            LinearLayout titleBar, TextView emptyText) {
        super(_bindingComponent, _root, 4);
        this.deleteButton = deleteButton;
        this.deselectButton = deselectButton;
        this.rvVideoLibrary = rvVideoLibrary;
        this.selectionBar = selectionBar;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    public abstract void setVm(VideoLibraryVm vm);

    /** The loading bar, under the name the screen uses. */
    public abstract View getLoadingIndicator();

  @Nullable
  public VideoLibraryVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An id other than vm returns false without changing vm.
    if (BR.vm == variableId) {
      setVm((VideoLibraryVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static VideoLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoLibraryBinding>inflateInternal(inflater, R.layout.video_library_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, leaving the caller to add getRoot to its container.
    return ViewDataBinding.<VideoLibraryBinding>inflateInternal(inflater, R.layout.video_library_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static VideoLibraryBinding bind(@NonNull View view) {
    // Only for a view from video_library_fragment.
    return (VideoLibraryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_library_fragment);
  }
}
