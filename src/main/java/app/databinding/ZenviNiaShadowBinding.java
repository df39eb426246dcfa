/*
 * Abstract binding for the spectrum shadow layout: a presets layout, an offset layout, a frame, a
 * tab layout and three nested bindings for the color panel, blur slider and touch pad, tied to a
 * ZenviNiaShadowVm. The static inflate and bind methods create or attach it, and setVm, called
 * directly or through setVariable, passes the vm to the subclass.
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
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaShadowVm;

import databinding.ViewDataBinding;

public abstract class ZenviNiaShadowBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * The nested color panel, blur slider and touch pad bindings are separate binding objects with
     * their own variables and rebinding.
     */
    public final ColorPanelBinding colorInclude;

    public final LinearLayout offsetLayout;

    public final FrameLayout frameLayout;

    protected ZenviNiaShadowVm vm;

    public final LinearLayout presetsLayout;

    public final SliderBinding2 blurSlider;

    public final TabLayout tabLayout;

    public final TouchPadBinding touchPad;

    /**
     * The parameter order differs from the field order: presetsLayout comes first, so callers
     * follow this list, not the declarations above.
     */
    public ZenviNiaShadowBinding(Object _bindingComponent, View _root,
            LinearLayout presetsLayout, ColorPanelBinding colorInclude, LinearLayout offsetLayout,
            FrameLayout frameLayout, SliderBinding2 blurSlider, TabLayout tabLayout,
            TouchPadBinding touchPad) {
        super(6, _root, _bindingComponent);
        this.presetsLayout = presetsLayout;
        this.colorInclude = colorInclude;
        this.offsetLayout = offsetLayout;
        this.frameLayout = frameLayout;
        this.blurSlider = blurSlider;
        this.tabLayout = tabLayout;
        this.touchPad = touchPad;
    }

    public abstract void setVm(ZenviNiaShadowVm vm);

  @Nullable
  public ZenviNiaShadowVm getVm() {
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other ids return false and leave vm unchanged.
    if (BR.vm == variableId) {
      setVm((ZenviNiaShadowVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaShadowBinding>inflateInternal(inflater, R.layout.edit_spectrum_shadow_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the root.
    return ViewDataBinding.<ZenviNiaShadowBinding>inflateInternal(inflater, R.layout.edit_spectrum_shadow_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaShadowBinding bind(@NonNull View view) {
    // Needs a view inflated from edit_spectrum_shadow_fragment.
    return (ZenviNiaShadowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_shadow_fragment);
  }
}
