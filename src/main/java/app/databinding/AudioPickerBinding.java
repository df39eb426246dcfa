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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioPickerVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the audio picker. It has five chips, six recycler views but only five
 * swipe-refresh layouts, and an empty-state text, and it observes 4 local fields.
 */
public abstract class AudioPickerBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final Button btnOptions;

    public final ChipGroup chipGroup;

    public final Chip chipAlbum;

    public final Chip chipAll;

    public final Chip chipArtist;

    public final Chip chipFolder;

    public final Chip chipHistory;

    public final RecyclerView rvGroups;

    public final RecyclerView rvListAlbum;

    public final RecyclerView rvListAll;

    public final RecyclerView rvListArtist;

    public final RecyclerView rvListFolder;

    public final RecyclerView rvListHistory;

    public final SwipeRefreshLayout swipeAlbum;

    public final SwipeRefreshLayout swipeAll;

    public final SwipeRefreshLayout swipeArtist;

    public final SwipeRefreshLayout swipeFolder;

    public final SwipeRefreshLayout swipeHistory;

    public final TextView tvSearchText;

    protected AudioPickerVm vm;

    /**
     * This long positional parameter list must be passed in exactly this order. Because the types
     * repeat, swapping two same-typed arguments would still compile but wire the wrong view.
     */
    public AudioPickerBinding(Object _bindingComponent, View _root,
            Button btnOptions, ChipGroup chipGroup, Chip chipAlbum, Chip chipAll, Chip chipArtist,
            Chip chipFolder, Chip chipHistory, RecyclerView rvGroups, RecyclerView rvListAlbum,
            RecyclerView rvListAll, RecyclerView rvListArtist, RecyclerView rvListFolder,
            RecyclerView rvListHistory, SwipeRefreshLayout swipeAlbum,
            SwipeRefreshLayout swipeAll, SwipeRefreshLayout swipeArtist,
            SwipeRefreshLayout swipeFolder, SwipeRefreshLayout swipeHistory, TextView tvSearchText) {
        super(_bindingComponent, _root, 4);
        this.btnOptions = btnOptions;
        this.chipGroup = chipGroup;
        this.chipAlbum = chipAlbum;
        this.chipAll = chipAll;
        this.chipArtist = chipArtist;
        this.chipFolder = chipFolder;
        this.chipHistory = chipHistory;
        this.rvGroups = rvGroups;
        this.rvListAlbum = rvListAlbum;
        this.rvListAll = rvListAll;
        this.rvListArtist = rvListArtist;
        this.rvListFolder = rvListFolder;
        this.rvListHistory = rvListHistory;
        this.swipeAlbum = swipeAlbum;
        this.swipeAll = swipeAll;
        this.swipeArtist = swipeArtist;
        this.swipeFolder = swipeFolder;
        this.swipeHistory = swipeHistory;
        this.tvSearchText = tvSearchText;
    }

    public abstract void setVm(AudioPickerVm vm);

  @Nullable
  public AudioPickerVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((AudioPickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AudioPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AudioPickerBinding>inflateInternal(inflater, R.layout.audio_picker_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AudioPickerBinding>inflateInternal(inflater, R.layout.audio_picker_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AudioPickerBinding bind(@NonNull View view) {
    return (AudioPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.audio_picker_fragment);
  }
}
