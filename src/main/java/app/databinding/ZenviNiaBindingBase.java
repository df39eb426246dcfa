package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

/**
 * Spectrum editor base; the caller chooses how many observable local fields the subclass tracks.
 */
public abstract class ZenviNiaBindingBase extends ViewDataBinding {
  public ZenviNiaVm vm;

  public abstract void setVm(ZenviNiaVm vm);

  public ZenviNiaBindingBase(int _localFieldCount, View _root, Object _bindingComponent
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
