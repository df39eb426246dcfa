/*
 * Binds the edit_caption_0_fragment layout. It exposes the title input, toggle group and toolbar
 * as final fields and takes one EditCaptionVm variable named viewModel. A subclass implements
 * setViewModel, and setVariable routes BR.viewModel to it. The static inflate and bind methods
 * build or look up the binding with the default DataBindingUtil component.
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

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import binding.ViewDataBinding;

public abstract class EditCaptionBinding10 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected EditCaptionVm mVm;
    public final TextInputEditText titleInput;
    public final MaterialButtonToggleGroup toggleGroup;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditCaptionBinding10(Object bindingComponent, View root, TextInputEditText titleInput,
                                MaterialButtonToggleGroup toggleGroup, Toolbar toolbar) {
        super(bindingComponent, root, 3);
        this.titleInput = titleInput;
        this.toggleGroup = toggleGroup;
        this.toolbar = toolbar;
    }

    /**
     * Storing the model in mVm and refreshing the views is left to the subclass. getViewModel only
     * reads mVm back, so it returns null until the subclass has stored a model.
     */
    public abstract void setViewModel(EditCaptionVm vm);

  @Nullable
  public EditCaptionVm getViewModel() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variable id here is BR.viewModel, not BR.vm as in the sibling bindings. A caller that
    // passes BR.vm gets false and nothing is set.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding10>inflateInternal(inflater, R.layout.edit_caption_0_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for the three-argument inflate with no parent and attachToRoot false, so the
   * returned root view is not attached to anything.
   */
  @NonNull
  public static EditCaptionBinding10 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBinding10>inflateInternal(inflater, R.layout.edit_caption_0_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionBinding10 bind(@NonNull View view) {
    return (EditCaptionBinding10) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_0_fragment);
  }
}
