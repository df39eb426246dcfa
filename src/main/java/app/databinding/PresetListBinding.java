/*
 * Declares the abstract binding for the vpreset_pattern_fragment layout. It holds that layout's
 * RecyclerView and a VPresetVm variable and offers static inflate and bind helpers that use the
 * default binding component. A concrete subclass supplies setVm, and setVariable routes the vm
 * variable id to it.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import d1.ViewDataBinding;

public abstract class PresetListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RecyclerView presetList;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PresetListBinding(Object _bindingComponent, View _root, RecyclerView presetList) {
    // Nothing in this layout is observed, so the base class is given a local field count of 0.
    super(0, _root, _bindingComponent);
    this.presetList = presetList;
  }

  public abstract void setVm(@Nullable VPresetVm vm);

  @Nullable
  protected VPresetVm mVm;

  @Nullable
  public VPresetVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted; any other id returns false, which tells the caller the variable is
    // not part of this layout. A value of another type fails the cast.
    if (BR.vm == variableId) {
      setVm((VPresetVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PresetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as with LayoutInflater;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<PresetListBinding>inflateInternal(inflater, R.layout.vpreset_pattern_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument version with no parent and no attachment.
    return ViewDataBinding.<PresetListBinding>inflateInternal(inflater, R.layout.vpreset_pattern_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PresetListBinding bind(@NonNull View view) {
    // Binds an already inflated view, which is expected to come from vpreset_pattern_fragment.
    return (PresetListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vpreset_pattern_fragment);
  }
}
