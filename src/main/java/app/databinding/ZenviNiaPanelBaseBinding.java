/*
 * Abstract binding for edit_spectrum_size_fragment. It holds a nested TouchPadBinding as
 * spectrumView and carries a ZenviNiaVm variable. A subclass implements setVm, setVariable routes
 * BR.vm to it, and the static helpers inflate or bind the layout with the default component.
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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public abstract class ZenviNiaPanelBaseBinding extends d1.k_2 {
    public static final int DEFAULT_SPECTRUM = 0;

    /**
     * getVm returns this as stored; it stays null until a subclass's setVm assigns it.
     */
    protected ZenviNiaVm spectrumVm;

    /**
     * A nested binding rather than a plain view, so its own views are reached through it.
     */
    public final TouchPadBinding spectrumView;

    public ZenviNiaPanelBaseBinding(Object _bindingComponent, View _root,
            TouchPadBinding spectrumView) {
        // A local field count of 1 is passed here, with the component and root forwarded.
        super(_bindingComponent, _root, 1);
        this.spectrumView = spectrumView;
    }

    public abstract void setVm(ZenviNiaVm vm);

  @Nullable
  public ZenviNiaVm getVm() {
    return spectrumVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaPanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaPanelBaseBinding>inflateInternal(inflater, R.layout.edit_spectrum_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaPanelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaPanelBaseBinding>inflateInternal(inflater, R.layout.edit_spectrum_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view from edit_spectrum_size_fragment for the cast.
   */
  public static ZenviNiaPanelBaseBinding bind(@NonNull View view) {
    return (ZenviNiaPanelBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_size_fragment);
  }
}
