package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

/**
 * Save and load screen base; the caller supplies the observable local field count.
 */
public abstract class SaveLoadBindingBase extends ViewDataBinding {
  public SaveLoadVm vm;

  public abstract void setVm(SaveLoadVm vm);

  public static final int bindingVersion = 0;

  public SaveLoadBindingBase(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
