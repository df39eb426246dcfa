package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import app.preset.PresetItemModel;

/**
 * Preset row base binding a shared view model together with the per-row item model.
 */
public abstract class PresetItemBindingBase extends ViewDataBinding {
  public VPresetVm vm;
  public PresetItemModel item;

  public final ImageView image;

  public abstract void setVm(VPresetVm vm);
  public abstract void setItem(PresetItemModel item);

  public PresetItemBindingBase(Object _bindingComponent, View _root
      , ImageView image
  ) {
    // One local field slot is reserved for an observable the subclass tracks.
    super(_bindingComponent, _root, 1);
    this.image = image;
  }
}
