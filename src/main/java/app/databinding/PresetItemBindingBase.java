/*
 * Abstract binding for the holder_preset_pattern layout. It holds two variables, a VPresetVm and a
 * PatternPresetItemModel, plus the image view. setVariable sends each variable id to its abstract
 * setter, and the static inflate and bind methods create or fetch the binding for that layout
 * through the default component.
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
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import app.preset.PatternPresetItemModel;

public abstract class PresetItemBindingBase extends d1.k_2 {
  protected VPresetVm vm;
  /**
   * Set separately from vm; the getters return each value as the subclass setters left it, which
   * may be null.
   */
  protected PatternPresetItemModel item;

  public final ImageView image;

  public abstract void setVm(VPresetVm vm);
  public abstract void setItem(PatternPresetItemModel item);

  public PresetItemBindingBase(Object _bindingComponent, View _root
      , ImageView image
  ) {
    super(1, _root, _bindingComponent);
    this.image = image;
  }

  @Nullable
  public VPresetVm getVm() {
    return vm;
  }

  @Nullable
  public PatternPresetItemModel getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.vm is checked before BR.item. An unmatched id returns false, and a value of the wrong
    // type throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((VPresetVm) variable);
    } else if (BR.item == variableId) {
      setItem((PatternPresetItemModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PresetItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<PresetItemBindingBase>inflateInternal(inflater, R.layout.holder_preset_pattern, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PresetItemBindingBase>inflateInternal(inflater, R.layout.holder_preset_pattern, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails with ClassCastException if the view's binding is of another type.
   */
  public static PresetItemBindingBase bind(@NonNull View view) {
    return (PresetItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_preset_pattern);
  }
}
