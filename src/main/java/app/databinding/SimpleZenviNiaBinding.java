/*
 * Base binding for the simple_edit_spectrum_opt_fragment layout: an action button, a scroll view,
 * two included slider bindings and a spectrum-type toggle group, all bound to one
 * SimpleZenviNiaVm. Most members bridge names. h forwards to applyBindings, onFieldChange to
 * onFieldChanged, v to setOwner and notifyChange to notifyPropertyChanged, so a subclass can
 * override the longer names. The defaults of applyBindings and onFieldChanged do nothing, and
 * setVariable routes only BR.vm, to setVm.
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
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;

import binding.ViewDataBinding;

public abstract class SimpleZenviNiaBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected SimpleZenviNiaVm mVm;
    public final Button actionButton;
    public final ScrollView scrollView;
    public final AbstractSliderBinding firstColorSlider;
    public final AbstractSliderBinding secondColorSlider;
    public final MaterialButtonToggleGroup toggleSpectrumType;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleZenviNiaBinding(Object bindingComponent, View root, Button actionButton, ScrollView scrollView,
                                     AbstractSliderBinding firstColorSlider, AbstractSliderBinding secondColorSlider,
                                     MaterialButtonToggleGroup toggleSpectrumType) {
        // All seven final fields, including the two aliases declared below, must be assigned here.
        // A second constructor would have to assign them too, or the class would not compile.
        super(5, root, bindingComponent);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.firstColorSlider = firstColorSlider;
        this.secondColorSlider = secondColorSlider;
        this.toggleSpectrumType = toggleSpectrumType;
        this.firstColorPicker = firstColorSlider;
        this.secondColorPicker = secondColorSlider;
    }

    /** The two slider includes under the names the Impl uses. */
    public final AbstractSliderBinding firstColorPicker;
    public final AbstractSliderBinding secondColorPicker;

    /** The view model under the setter name the Impl uses. */
    public abstract void setViewModel(SimpleZenviNiaVm viewModel);

    // The binding steps under the names the Impl overrides.
    public void applyBindings() {
    }

    /**
     * Forwards to applyBindings, whose default body is empty. Without a subclass override, this
     * step binds nothing.
     */
    @Override
    public void h() {
        applyBindings();
    }

    /**
     * The default reports no change for every field, so no observed field triggers a rebind unless
     * a subclass overrides this.
     */
    public boolean onFieldChanged(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return onFieldChanged(localFieldId, fieldId, object);
    }

    /** The lifecycle owner is set through setOwner, which the Impl extends to its includes. */
    public void setOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Calls super.v rather than v. v is overridden to call setOwner, so calling it here would
        // recurse until the stack overflowed.
        super.v(lifecycleOwner);
    }

    @Override
    public void v(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Routes the base-class entry point through setOwner, so a subclass override of setOwner
        // also runs.
        setOwner(lifecycleOwner);
    }

    /** notifyPropertyChanged under the name the Impl calls. */
    public void notifyChange(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public abstract void setVm(SimpleZenviNiaVm vm);

  @Nullable
  public SimpleZenviNiaVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted, and it goes to setVm. setViewModel has no id here.
    if (BR.vm == variableId) {
      setVm((SimpleZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleZenviNiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleZenviNiaBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_opt_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleZenviNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SimpleZenviNiaBinding>inflateInternal(inflater, R.layout.simple_edit_spectrum_opt_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleZenviNiaBinding bind(@NonNull View view) {
    return (SimpleZenviNiaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_spectrum_opt_fragment);
  }
}
