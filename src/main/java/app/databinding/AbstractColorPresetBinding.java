/*
 * Base binding for the holder_color_grid_group_preset layout that exposes the inflated
 * ColorPresetView as presetView and holds one PresetGradientItem view-model variable. inflate and
 * bind build the concrete subclass for the layout. setVariable forwards the BR.viewModel id to the
 * abstract setViewModel, which the subclass implements.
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

import com.ixvinix.visualizationvideomaker.ui.view.ColorPresetView;

import binding.ViewDataBinding;
import app.colorgrid.PresetGradientItem;

public abstract class AbstractColorPresetBinding extends ViewDataBinding {
    protected PresetGradientItem mViewModel;
    public final ColorPresetView presetView;

    public AbstractColorPresetBinding(Object _bindingComponent, View _root,
                                      ColorPresetView presetView) {
        // Passes 0 in the position that the other constructors here fill with _localFieldCount.
        super(0, _root, _bindingComponent);
        this.presetView = presetView;
    }

    public abstract void setViewModel(PresetGradientItem viewModel);

  @Nullable
  public PresetGradientItem getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.viewModel returns false and leaves mViewModel as it was; a value of
    // another type under that id fails the cast, and null is forwarded.
    if (BR.viewModel == variableId) {
      setViewModel((PresetGradientItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractColorPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractColorPresetBinding>inflateInternal(inflater, R.layout.holder_color_grid_group_preset, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractColorPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractColorPresetBinding>inflateInternal(inflater, R.layout.holder_color_grid_group_preset, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractColorPresetBinding bind(@NonNull View view) {
    return (AbstractColorPresetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_color_grid_group_preset);
  }
}
