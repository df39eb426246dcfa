package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

/**
 * Base for the tab layout that pairs a ViewPager2 with a TabLayout and takes two view models.
 */
public abstract class SpectrumPresetTabsBindingBase extends ViewDataBinding {
  public ZenviNiaVm spectrumVm;
  public VPresetVm presetVm;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  public abstract void setSpectrumVm(ZenviNiaVm spectrumVm);
  public abstract void setPresetVm(VPresetVm presetVm);

  public static final int bindingVersion = 0;

  public SpectrumPresetTabsBindingBase(Object _bindingComponent, View _root
      , ViewPager2 pager
      , TabLayout tabs
  ) {
    // A single local field slot is reserved even though two view models can be set.
    super(_bindingComponent, _root, 1);
    this.pager = pager;
    this.tabs = tabs;
  }
}
