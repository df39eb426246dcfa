/*
 * Binds the font_picker_family_fragment layout, holding its RecyclerView in mView and a
 * FontPickerVm model. There are two abstract setters, setVm and setViewModel. setVariable only
 * routes BR.vm to setVm, so setViewModel is reached only by direct calls. inflate and bind build
 * or find the binding with the default DataBindingUtil component.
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

import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

import binding.ViewDataBinding;

public abstract class FontPickerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected FontPickerVm mVm;
    /**
     * The layout's list. Callers read it as mView, although the constructor parameter is named
     * view.
     */
    public final RecyclerView mView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setVm(FontPickerVm vm);

    /** The view model under the setter name the Impl uses. */
    public abstract void setViewModel(FontPickerVm viewModel);

    public FontPickerBinding2(Object bindingComponent, View root, RecyclerView view) {
        super(0, root, bindingComponent);
        this.mView = view;
    }

  /**
   * Reads mVm, which only a subclass fills. Nothing in this class copies what setViewModel
   * receives into that field.
   */
  @Nullable
  public FontPickerVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((FontPickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static FontPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FontPickerBinding2>inflateInternal(inflater, R.layout.font_picker_family_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation: the parent is null and attachToRoot is false.
   */
  @NonNull
  public static FontPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FontPickerBinding2>inflateInternal(inflater, R.layout.font_picker_family_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static FontPickerBinding2 bind(@NonNull View view) {
    return (FontPickerBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.font_picker_family_fragment);
  }
}
