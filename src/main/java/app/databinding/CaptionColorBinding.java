/*
 * Abstract binding for the simple_edit_caption_color_fragment layout. It holds a nested
 * ColorPanelBinding for the included color picker and a SimpleEditCaptionColorVm variable. A
 * subclass implements setViewModel to push the view model into the views. setVariable routes the
 * BR.viewModel id there, and the static inflate and bind methods create or attach the binding for
 * that one layout.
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

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm;

public abstract class CaptionColorBinding extends d1.k_2 {

  public static final int NO_ID = 0;

  /**
   * Nested binding for the included color panel. It arrives already built, so this class only
   * keeps the reference and never forwards the view model to it.
   */
  public final ColorPanelBinding colorInclude;

  protected SimpleEditCaptionColorVm viewModel;

  public CaptionColorBinding(Object _bindingComponent, View _root,
      ColorPanelBinding colorInclude) {
    super(_bindingComponent, _root, 1);
    this.colorInclude = colorInclude;
  }

  public abstract void setViewModel(SimpleEditCaptionColorVm viewModel);

  @Nullable
  public SimpleEditCaptionColorVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.viewModel is refused with false, which tells the caller this binding
    // does not know the variable.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleEditCaptionColorVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static CaptionColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CaptionColorBinding>inflateInternal(inflater, R.layout.simple_edit_caption_color_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptionColorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CaptionColorBinding>inflateInternal(inflater, R.layout.simple_edit_caption_color_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static CaptionColorBinding bind(@NonNull View view) {
    return (CaptionColorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_caption_color_fragment);
  }
}
