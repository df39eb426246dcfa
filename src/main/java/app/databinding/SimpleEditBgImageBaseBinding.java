/*
 * Abstract binding for simple_edit_bg_image_fragment that exposes a check button, a scroll view
 * and a toggle group, plus a SimpleEditBgImageVm variable. Subclasses pass the views in and
 * implement setViewModel. setVariable dispatches the viewModel id to that method, and the static
 * helpers inflate or bind the layout using the default component.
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

import binding.ViewDataBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

public abstract class SimpleEditBgImageBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    public final Button checkButton;
    public final MaterialButtonToggleGroup toggleGroup;
    public final ScrollView scrollView;

    /**
     * Set by the subclass's setViewModel; null until then, which is also what getViewModel
     * returns.
     */
    protected SimpleEditBgImageVm viewModel;

    static {
        ZERO = 0;
    }

    public SimpleEditBgImageBaseBinding(Object bindingComponent,
                                        View root,
                                        Button checkButton,
                                        ScrollView scrollView,
                                        MaterialButtonToggleGroup toggleGroup) {
        // The constructor takes the button, then the scroll view, then the toggle group, and
        // stores each in its matching final field. Callers must pass the views in that order.
        super(bindingComponent, root, 2);
        this.checkButton = checkButton;
        this.scrollView = scrollView;
        this.toggleGroup = toggleGroup;
    }

    /**
     * Implementations store the model in viewModel so the getter can return it.
     */
    public abstract void setViewModel(SimpleEditBgImageVm viewModel);

  @Nullable
  public SimpleEditBgImageVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted and returns true. Any other id returns false, and a
    // non-null variable of another type throws on the cast.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleEditBgImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SimpleEditBgImageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SimpleEditBgImageBaseBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleEditBgImageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<SimpleEditBgImageBaseBinding>inflateInternal(inflater, R.layout.simple_edit_bg_image_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SimpleEditBgImageBaseBinding bind(@NonNull View view) {
    // The view has to be from simple_edit_bg_image_fragment for the cast to succeed.
    return (SimpleEditBgImageBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_bg_image_fragment);
  }
}
