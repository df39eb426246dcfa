package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Spectrum editor base; the caller chooses how many observable local fields the subclass tracks.
 */
public abstract class ZenviNiaBindingBase extends d1.k_2 {
  public ZenviNiaVm vm;

  public abstract void setVm(ZenviNiaVm vm);

  public ZenviNiaBindingBase(int _localFieldCount, View _root, Object _bindingComponent
  ) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
