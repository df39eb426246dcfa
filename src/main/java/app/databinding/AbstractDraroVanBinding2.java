/*
 * Base binding for the encode_settings_fragment layout that holds a DraroVanVm view model plus
 * handles to the views and nested bindings the layout contains. The subclass created by inflate or
 * bind passes three section bindings, a LinearLayout container and the ScrollView into the
 * constructor, and implements setViewModel. setVariable is the id-based entry point that forwards
 * BR.viewModel to that setter.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import binding.ViewDataBinding;

public abstract class AbstractDraroVanBinding2 extends ViewDataBinding {
    public static final int ZERO;
    protected DraroVanVm mViewModel;
    /**
     * The three section fields are nested bindings passed in by the subclass; they are final, so
     * they stay fixed for the life of this binding.
     */
    public final DraroVanBinding2 codecSection;
    public final DraroVanBinding6 bitrateSection;
    public final DraroVanBindingBase resolutionSection;
    public final LinearLayout container;
    public final ScrollView scrollView;

    static {
        ZERO = 0;
    }

    public AbstractDraroVanBinding2(Object _bindingComponent, View _root,
                                          DraroVanBinding2 codecSection,
                                          DraroVanBinding6 bitrateSection,
                                          DraroVanBindingBase resolutionSection,
                                          LinearLayout container, ScrollView scrollView) {
        // Passes 7 in the position that the other constructors here fill with _localFieldCount.
        super(7, _root, _bindingComponent);
        this.codecSection = codecSection;
        this.bitrateSection = bitrateSection;
        this.resolutionSection = resolutionSection;
        this.container = container;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(DraroVanVm viewModel);

  @Nullable
  public DraroVanVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false and leave mViewModel unchanged; under BR.viewModel a null value is
    // forwarded and a wrong type throws.
    if (BR.viewModel == variableId) {
      setViewModel((DraroVanVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractDraroVanBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractDraroVanBinding2>inflateInternal(inflater, R.layout.encode_settings_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractDraroVanBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AbstractDraroVanBinding2>inflateInternal(inflater, R.layout.encode_settings_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractDraroVanBinding2 bind(@NonNull View view) {
    // Uses the default binding component to get the binding for an existing
    // encode_settings_fragment view.
    return (AbstractDraroVanBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_settings_fragment);
  }
}
