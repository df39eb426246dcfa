/*
 * Holds the views of the image_picker_fragment layout and the ImagePickerVm behind them, for a
 * subclass to bind. The constructor takes every view from the subclass and stores it. The vm
 * reaches mVm only through the abstract setVm, which setVariable calls for BR.vm. The static
 * inflate and bind methods pass the default binding component and image_picker_fragment to the
 * library and return the result as this type.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvinix.visualizationvideomaker.ui.picker_image.ImagePickerVm;

public abstract class ImagePickerBindingBase extends d1.k_2 {

    public static final int DEFAULT_VALUE;

    /**
     * Nothing in this class assigns it, so getVm returns whatever a subclass's setVm stored here,
     * or null if none has.
     */
    protected ImagePickerVm mVm;

    public final Button applyButton;

    public final ChipGroup filterChipGroup;

    public final Chip chipAll;

    public final Chip chipFolder;

    public final Chip chipHistory;

    public final TextView emptyText;

    public final RecyclerView imageList;

    public final RecyclerView folderList;

    public final RecyclerView albumList;

    public final SwipeRefreshLayout imageRefresh;

    public final SwipeRefreshLayout folderRefresh;

    public final SwipeRefreshLayout albumRefresh;

    public final TextView statusText;

    /** The lists' refresh layouts of the all and history filters under the names the Impl uses. */
    public final SwipeRefreshLayout allRefresh;
    public final SwipeRefreshLayout historyRefresh;

    /**
     * The frame the binding shows only while the read permission is held; the fragment hides it
     * until the first bind. Set by the generated subclass.
     */
    public View hiddenView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImagePickerBindingBase(Object _bindingComponent, View _root,
            Button applyButton, ChipGroup filterChipGroup, Chip chipAll, Chip chipFolder,
            Chip chipHistory, TextView emptyText, RecyclerView imageList, RecyclerView folderList,
            RecyclerView albumList, SwipeRefreshLayout imageRefresh, SwipeRefreshLayout folderRefresh,
            SwipeRefreshLayout albumRefresh, TextView statusText) {
        super(4, _root, _bindingComponent);
        this.applyButton = applyButton;
        this.filterChipGroup = filterChipGroup;
        this.chipAll = chipAll;
        this.chipFolder = chipFolder;
        this.chipHistory = chipHistory;
        this.emptyText = emptyText;
        this.imageList = imageList;
        this.folderList = folderList;
        this.albumList = albumList;
        this.imageRefresh = imageRefresh;
        this.folderRefresh = folderRefresh;
        this.albumRefresh = albumRefresh;
        this.statusText = statusText;
        // These are aliases, not new views: allRefresh is the same object as imageRefresh and
        // historyRefresh the same as albumRefresh, so refresh state set through one name shows
        // through the other.
        this.allRefresh = imageRefresh;
        this.historyRefresh = albumRefresh;
    }

    public abstract void setVm(ImagePickerVm vm);

  @Nullable
  public ImagePickerVm getVm() {
    return mVm;
  }

  /**
   * Accepts only BR.vm. The value is cast to ImagePickerVm, so a value of another type under that
   * id throws ClassCastException, while null passes through to setVm. Any other id returns false
   * and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((ImagePickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Both inflate overloads use image_picker_fragment and DataBindingUtil.getDefaultComponent();
   * the one-argument form below passes a null root and false.
   */
  @NonNull
  public static ImagePickerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ImagePickerBindingBase>inflateInternal(inflater, R.layout.image_picker_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePickerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ImagePickerBindingBase>inflateInternal(inflater, R.layout.image_picker_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ImagePickerBindingBase bind(@NonNull View view) {
    // The cast throws if the binding that bind returns for this view is of another class.
    return (ImagePickerBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_picker_fragment);
  }
}
