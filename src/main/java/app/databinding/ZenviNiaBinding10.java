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

import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.view.GradientEditView;

/**
 * Base binding for the spectrum editor with a color panel, a gradient view and a reset button.
 */
public abstract class ZenviNiaBinding10 extends ViewDataBinding {

    public static final int ZERO;

    public final ColorPanelBinding colorInclude;
    public final GradientEditView gradientView;
    public final Button resetButton;

    protected ZenviNiaVm viewModel;

    static {
        ZERO = 0;
    }

    public ZenviNiaBinding10(Object bindingComponent, View root,
                                 Button resetButton,
                                 ColorPanelBinding colorInclude,
                                 GradientEditView gradientView) {
        // Four local observable fields are reserved for the subclass.
        super(bindingComponent, root, 4);
        this.resetButton = resetButton;
        this.colorInclude = colorInclude;
        this.gradientView = gradientView;
    }

    public abstract void setViewModel(ZenviNiaVm viewModel);

  @Nullable
  public ZenviNiaVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBinding10>inflateInternal(inflater, R.layout.edit_spectrum_gradient_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding10 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ZenviNiaBinding10>inflateInternal(inflater, R.layout.edit_spectrum_gradient_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaBinding10 bind(@NonNull View view) {
    return (ZenviNiaBinding10) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_gradient_fragment);
  }
}
