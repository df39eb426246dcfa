/*
 * Base data binding for the holder_preset_alpha layout, which shows one ShapeableImageView
 * thumbnail. It carries two variables, a VPresetVm and an AlphaPresetItem. setVariable routes
 * BR.vm to setVm and BR.presetItem to setPresetItem, and instances come from inflate or bind with
 * the default binding component.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import app.preset.AlphaPresetItem;

public abstract class VPresetBinding3 extends d1.k_2 {
    protected VPresetVm vpresetVm;
    protected AlphaPresetItem presetItem;
    public final ShapeableImageView thumbnailView;
    /** The thumbnail under the name the Impl uses. */
    public final ShapeableImageView mboundView0;

    /**
     * The same image view is stored in both thumbnailView and mboundView0, so either field reaches
     * that one view.
     */
    public VPresetBinding3(Object bindingComponent, View root, ShapeableImageView shapeableImageView) {
        super(1, root, bindingComponent);
        this.thumbnailView = shapeableImageView;
        this.mboundView0 = shapeableImageView;
    }

    public abstract void setVm(VPresetVm vp);

    public abstract void setPresetItem(AlphaPresetItem item);

  @Nullable
  public VPresetVm getVm() {
    return vpresetVm;
  }

  @Nullable
  public AlphaPresetItem getPresetItem() {
    return presetItem;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((VPresetVm) variable);
    } else if (BR.presetItem == variableId) {
      setPresetItem((AlphaPresetItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static VPresetBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VPresetBinding3>inflateInternal(inflater, R.layout.holder_preset_alpha, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VPresetBinding3 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VPresetBinding3>inflateInternal(inflater, R.layout.holder_preset_alpha, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static VPresetBinding3 bind(@NonNull View view) {
    return (VPresetBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_preset_alpha);
  }
}
