/*
 * Abstract binding for edit_caption_advanced_fragment that exposes the align, play and style
 * buttons and the alignment toggle group as final fields, together with an EditCaptionVm variable.
 * A subclass passes the looked-up views into the constructor and implements setViewModel.
 * setVariable routes the viewModel id to that method, and inflate or bind build the binding from
 * the layout with the default component.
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

public abstract class EditCaptionPanelBinding2 extends ViewDataBinding {

    public static final int ZERO;

    public final Button alignButton;
    public final MaterialButtonToggleGroup alignGroup;
    public final Button playButton;
    public final Button styleButton;
    protected EditCaptionVm viewModel;

    static {
        ZERO = 0;
    }

    public EditCaptionPanelBinding2(Object bindingComponent, View root,
                                    Button alignButton,
                                    Button playButton,
                                    Button styleButton,
                                    MaterialButtonToggleGroup alignGroup) {
        // The count 2 goes to the base constructor with root and component. The four views are
        // stored once here and cannot be reassigned, because the fields are final.
        super(2, root, bindingComponent);
        this.alignButton = alignButton;
        this.playButton = playButton;
        this.styleButton = styleButton;
        this.alignGroup = alignGroup;
    }

    /**
     * Implementations keep the model in viewModel so that getViewModel can hand it back.
     */
    public abstract void setViewModel(EditCaptionVm viewModel);

  @Nullable
  public EditCaptionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for the viewModel id; other ids are ignored and return false. The variable
    // must be an EditCaptionVm or null, otherwise the cast throws.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionPanelBinding2>inflateInternal(inflater, R.layout.edit_caption_advanced_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so attaching the root view is left to the
    // caller.
    return ViewDataBinding.<EditCaptionPanelBinding2>inflateInternal(inflater, R.layout.edit_caption_advanced_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static EditCaptionPanelBinding2 bind(@NonNull View view) {
    // Works only on a view inflated from edit_caption_advanced_fragment, since the base result is
    // cast to this class.
    return (EditCaptionPanelBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_advanced_fragment);
  }
}
