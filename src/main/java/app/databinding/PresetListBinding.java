package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the preset list layout; it observes no local fields, so the base is given zero as
 * its local field count.
 */
public abstract class PresetListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RecyclerView presetList;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The view is handed in already looked up; this class keeps the reference and leaves binding of
   * the model to subclasses.
   */
  public PresetListBinding(Object _bindingComponent, View _root, RecyclerView presetList) {
    super(_bindingComponent, _root, 0);
    this.presetList = presetList;
  }

  public abstract void setVm(@Nullable VPresetVm vm);
}
