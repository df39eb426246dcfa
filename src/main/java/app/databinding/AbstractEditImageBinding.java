/*
 * Abstract binding for the edit_image_0_fragment layout, exposing the boundary toggle group and
 * the toolbar and holding one EditImageVm. Callers inflate or bind it, then set the view model
 * through setViewModel or through setVariable with BR.viewModel. EditImageBindingImpl implements
 * setViewModel by storing the value and setting dirty bit 1, and getViewModel reads the protected
 * field.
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

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

public abstract class AbstractEditImageBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final MaterialButtonToggleGroup showBoundaryToggleGroup;
    public final Toolbar toolbar;
    protected EditImageVm viewModel;
    
    public AbstractEditImageBinding(Object obj, View rootView,
            MaterialButtonToggleGroup showBoundaryToggleGroup, Toolbar toolbar) {
        // Both view references are set only here and are final afterwards.
        super(0, rootView, obj);
        this.showBoundaryToggleGroup = showBoundaryToggleGroup;
        this.toolbar = toolbar;
    }
    
    public abstract void setViewModel(EditImageVm viewModel);

  @Nullable
  public EditImageVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false. BR.viewModel values are cast, so a null reaches setViewModel and a
    // wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((EditImageVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractEditImageBinding>inflateInternal(inflater, R.layout.edit_image_0_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: null root, attachToRoot false.
    return ViewDataBinding.<AbstractEditImageBinding>inflateInternal(inflater, R.layout.edit_image_0_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractEditImageBinding bind(@NonNull View view) {
    // bind is given the default component and this layout id, and the result is cast to this type.
    return (AbstractEditImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_image_0_fragment);
  }
}
