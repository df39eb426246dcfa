/*
 * Abstract binding for font_picker_type_fragment that exposes the fontList RecyclerView and
 * carries a FontPickerVm variable. Subclasses implement setViewModel. setVariable dispatches the
 * viewModel id to it, and the static helpers inflate or bind the layout with the default binding
 * component.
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

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

public abstract class FontPickerBinding4 extends ViewDataBinding {

    public static final int ZERO;

    public final RecyclerView fontList;
    protected FontPickerVm viewModel;

    static {
        ZERO = 0;
    }

    public FontPickerBinding4(Object bindingComponent, View root, RecyclerView fontList) {
        // The count 0 is forwarded to the base constructor together with root and component, and
        // the list is stored once in a final field.
        super(0, root, bindingComponent);
        this.fontList = fontList;
    }

    /**
     * Implementations keep the model in viewModel so getViewModel returns it; before any call it
     * returns null.
     */
    public abstract void setViewModel(FontPickerVm viewModel);

  @Nullable
  public FontPickerVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the viewModel id. Other ids return false, and a non-null value that is
    // not a FontPickerVm makes the cast throw.
    if (BR.viewModel == variableId) {
      setViewModel((FontPickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static FontPickerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FontPickerBinding4>inflateInternal(inflater, R.layout.font_picker_type_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontPickerBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<FontPickerBinding4>inflateInternal(inflater, R.layout.font_picker_type_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static FontPickerBinding4 bind(@NonNull View view) {
    // Valid only for views of font_picker_type_fragment, since the base result is cast to this
    // class.
    return (FontPickerBinding4) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.font_picker_type_fragment);
  }
}
