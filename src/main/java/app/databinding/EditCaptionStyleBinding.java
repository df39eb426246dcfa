/*
 * Abstract binding for edit_caption_style_fragment that holds the style and italics toggle groups,
 * the bold, italic and font picker buttons, and an EditCaptionVm variable. Subclasses supply the
 * views through the constructor and implement setViewModel. setVariable dispatches the viewModel
 * id to it, and inflate or bind create the binding for this layout with the default component.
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

import binding.ViewDataBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

public abstract class EditCaptionStyleBinding extends ViewDataBinding {

    public static final int ZERO;

    public final Button boldButton;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until that happens.
     */
    protected EditCaptionVm viewModel;
    public final Button italicButton;
    public final Button fontPickerButton;
    public final MaterialButtonToggleGroup italicsToggleGroup;
    public final MaterialButtonToggleGroup styleToggleGroup;

    static {
        ZERO = 0;
    }

    public EditCaptionStyleBinding(Object bindingComponent, View root,
                                   MaterialButtonToggleGroup styleToggleGroup,
                                   Button boldButton,
                                   Button italicButton,
                                   MaterialButtonToggleGroup italicsToggleGroup,
                                   Button fontPickerButton) {
        // The fields are filled from the parameters in declared order. Three Button parameters and
        // two MaterialButtonToggleGroup parameters sit next to each other, so callers must keep
        // the argument order exact: swapping two of them compiles but binds the wrong view to a
        // field.
        super(bindingComponent, root, 3);
        this.styleToggleGroup = styleToggleGroup;
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.italicsToggleGroup = italicsToggleGroup;
        this.fontPickerButton = fontPickerButton;

    }

    public abstract void setViewModel(EditCaptionVm viewModel);

  @Nullable
  public EditCaptionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is handled and returns true. Other ids return false, and a variable
    // that is neither null nor an EditCaptionVm makes the cast throw.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionStyleBinding>inflateInternal(inflater, R.layout.edit_caption_style_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<EditCaptionStyleBinding>inflateInternal(inflater, R.layout.edit_caption_style_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionStyleBinding bind(@NonNull View view) {
    // The view has to come from edit_caption_style_fragment for the cast to this class to succeed.
    return (EditCaptionStyleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_style_fragment);
  }
}
