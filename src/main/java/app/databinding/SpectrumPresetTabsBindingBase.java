/*
 * Abstract binding for edit_spectrum_preset_fragment. It holds two view models, a ZenviNiaVm and a
 * VPresetVm, plus the pager and the tab layout. setVariable sends each variable id to its own
 * abstract setter, and the static inflate and bind methods create or fetch the binding for that
 * layout through the default component.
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

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

public abstract class SpectrumPresetTabsBindingBase extends d1.k_2 {
  protected ZenviNiaVm spectrumVm;
  /**
   * Independent of spectrumVm; each field changes only through its own setter.
   */
  protected VPresetVm presetVm;

  /**
   * Pager and tabs are final, set once by the constructor from the subclass.
   */
  public final ViewPager2 pager;

  public final TabLayout tabs;

  public abstract void setSpectrumVm(ZenviNiaVm spectrumVm);
  public abstract void setPresetVm(VPresetVm presetVm);

  public static final int bindingVersion = 0;

  public SpectrumPresetTabsBindingBase(Object _bindingComponent, View _root
      , ViewPager2 pager
      , TabLayout tabs
  ) {
    super(1, _root, _bindingComponent);
    this.pager = pager;
    this.tabs = tabs;
  }

  @Nullable
  public ZenviNiaVm getSpectrumVm() {
    return spectrumVm;
  }

  @Nullable
  public VPresetVm getPresetVm() {
    return presetVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.spectrumVm is checked first, then BR.presetVm; any other id returns false. A value of the
    // wrong type for a matched id throws ClassCastException.
    if (BR.spectrumVm == variableId) {
      setSpectrumVm((ZenviNiaVm) variable);
    } else if (BR.presetVm == variableId) {
      setPresetVm((VPresetVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SpectrumPresetTabsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is accepted; attachToRoot controls whether the new view is added to it.
    return ViewDataBinding.<SpectrumPresetTabsBindingBase>inflateInternal(inflater, R.layout.edit_spectrum_preset_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpectrumPresetTabsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SpectrumPresetTabsBindingBase>inflateInternal(inflater, R.layout.edit_spectrum_preset_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the view's binding is of a different type.
   */
  public static SpectrumPresetTabsBindingBase bind(@NonNull View view) {
    return (SpectrumPresetTabsBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_preset_fragment);
  }
}
