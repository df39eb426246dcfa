/*
 * Base binding for the simple_edit_caption_details_fragment layout that holds a
 * SimpleEditCaptionDetailsVm plus handles to a TextInputEditText, a Button and a
 * MaterialButtonToggleGroup. inflate and bind produce the concrete subclass, which implements
 * setViewModel. setVariable forwards the BR.viewModel id to it, so generic code can set the view
 * model without knowing its type.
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

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionDetailsVm;

import binding.ViewDataBinding;

public abstract class AbstractSimpleCaptionDetailsBinding extends ViewDataBinding {
    public static final int ZERO;
    protected SimpleEditCaptionDetailsVm mViewModel;
    /**
     * The three view handles are final and assigned once, so they refer to the same views for the
     * life of the binding.
     */
    public final TextInputEditText textInput;
    public final Button button;
    public final MaterialButtonToggleGroup group;

    static {
        ZERO = 0;
    }

    public AbstractSimpleCaptionDetailsBinding(Object _bindingComponent, View _root,
                                               TextInputEditText textInput, Button button,
                                               MaterialButtonToggleGroup group) {
        // Passes 3 in the position that the other constructors here fill with _localFieldCount.
        super(3, _root, _bindingComponent);
        this.textInput = textInput;
        this.button = button;
        this.group = group;
    }

    public abstract void setViewModel(SimpleEditCaptionDetailsVm viewModel);

  @Nullable
  public SimpleEditCaptionDetailsVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // Other ids return false and leave mViewModel untouched; null is forwarded, and a wrong type
      // throws ClassCastException.
      setViewModel((SimpleEditCaptionDetailsVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractSimpleCaptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractSimpleCaptionDetailsBinding>inflateInternal(inflater, R.layout.simple_edit_caption_details_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractSimpleCaptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractSimpleCaptionDetailsBinding>inflateInternal(inflater, R.layout.simple_edit_caption_details_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSimpleCaptionDetailsBinding bind(@NonNull View view) {
    // Returns the binding for an existing simple_edit_caption_details_fragment view, cast to this
    // type.
    return (AbstractSimpleCaptionDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_edit_caption_details_fragment);
  }
}
