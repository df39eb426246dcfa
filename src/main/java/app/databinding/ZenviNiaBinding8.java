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

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

import androidx.databinding.ViewDataBinding;
import obvelin.GradientState;

/**
 * Base for the spectrum editor binding. It takes both a view model and a gradient state, and
 * reserves 5 observable slots.
 */
public abstract class ZenviNiaBinding8 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected ZenviNiaVm mVm;
    protected GradientState mGlobal;
    public final AbstractSliderBinding gradientColorPicker;
    public final Button separationAddButton;
    public final GradientEditView gradientView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZenviNiaBinding8(Object bindingComponent, View root, AbstractSliderBinding gradientColorPicker,
                                Button separationAddButton, GradientEditView gradientView) {
        super(bindingComponent, root, 5);
        this.gradientColorPicker = gradientColorPicker;
        this.separationAddButton = separationAddButton;
        this.gradientView = gradientView;
    }

    public abstract void setVm(ZenviNiaVm vm);

    public abstract void setGlobal(GradientState global);

  @Nullable
  public ZenviNiaVm getVm() {
    return mVm;
  }

  @Nullable
  public GradientState getGlobal() {
    return mGlobal;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else if (BR.global == variableId) {
      setGlobal((GradientState) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBinding8>inflateInternal(inflater, R.layout.edit_spectrum_gradient_alpha_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding8 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBinding8>inflateInternal(inflater, R.layout.edit_spectrum_gradient_alpha_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaBinding8 bind(@NonNull View view) {
    return (ZenviNiaBinding8) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_gradient_alpha_fragment);
  }
}
