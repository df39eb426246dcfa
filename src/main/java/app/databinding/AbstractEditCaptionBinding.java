/*
 * Abstract binding for the edit_caption_color_fragment layout, carrying an included
 * ColorPanelBinding and an EditCaptionVm variable. A caller inflates or binds the layout, then
 * passes the view model by setViewModel or by setVariable with BR.viewModel. getViewModel reads
 * back the protected field.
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

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

public abstract class AbstractEditCaptionBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    protected EditCaptionVm viewModel;
    public final ColorPanelBinding colorInclude;
    
    public AbstractEditCaptionBinding(
            Object obj, View rootView, ColorPanelBinding colorInclude) {
        // Passes obj first and the number last, the reverse of the (number, rootView, obj) order
        // that several sibling bindings use, so Java picks the superclass constructor matching
        // this argument order.
        super(obj, rootView, 1);
        this.colorInclude = colorInclude;
    }
    
    public abstract void setViewModel(EditCaptionVm viewModel);

  @Nullable
  public EditCaptionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id but BR.viewModel returns false. A null view model passes the cast and is forwarded as
    // null.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractEditCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractEditCaptionBinding>inflateInternal(inflater, R.layout.edit_caption_color_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractEditCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<AbstractEditCaptionBinding>inflateInternal(inflater, R.layout.edit_caption_color_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractEditCaptionBinding bind(@NonNull View view) {
    return (AbstractEditCaptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_color_fragment);
  }
}
