/*
 * Abstract binding for the edit_shape_size_fragment layout with an included touch pad binding and
 * an EditShapeVm variable. An instance comes from inflate or bind. The view model is set through
 * setViewModel directly or through setVariable with BR.viewModel, and getViewModel returns the
 * protected field unchanged.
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

import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;

public abstract class AbstractEditShapeBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    /**
     * Final, and taken from the constructor argument.
     */
    public final TouchPadBinding touchPadBinding;
    protected EditShapeVm viewModel;
    
    public AbstractEditShapeBinding(
            Object obj, View rootView, TouchPadBinding touchPadBinding) {
        super(1, rootView, obj);
        this.touchPadBinding = touchPadBinding;
    }
    
    public abstract void setViewModel(EditShapeVm viewModel);

  @Nullable
  public EditShapeVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id except BR.viewModel. That value is cast and forwarded, and null
    // is forwarded as null.
    if (BR.viewModel == variableId) {
      setViewModel((EditShapeVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractEditShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractEditShapeBinding>inflateInternal(inflater, R.layout.edit_shape_size_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractEditShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the caller must attach the view itself.
    return ViewDataBinding.<AbstractEditShapeBinding>inflateInternal(inflater, R.layout.edit_shape_size_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractEditShapeBinding bind(@NonNull View view) {
    // Uses the default component and this layout id, then casts the result to this type.
    return (AbstractEditShapeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_shape_size_fragment);
  }
}
