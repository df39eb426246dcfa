/*
 * Abstract binding for the code_import_fragment layout that carries a single CodeImportVm
 * variable. Concrete subclasses implement setViewModel and keep the model in the viewModel field
 * for getViewModel. setVariable routes the generic variable id there, and the static inflate and
 * bind helpers create instances for this layout through the default binding component.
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

import binding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm;

public abstract class CodeImportBinding extends ViewDataBinding {

    public static final int ZERO;

    protected CodeImportVm viewModel;

    static {
        ZERO = 0;
    }

    public CodeImportBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /**
     * Implementations are expected to store the model in viewModel; until one does, getViewModel
     * returns null.
     */
    public abstract void setViewModel(CodeImportVm viewModel);

  @Nullable
  public CodeImportVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted. Any other id returns false and leaves the binding
    // unchanged. A non-null variable of another type fails the cast with ClassCastException, while
    // null passes the cast and is forwarded as is.
    if (BR.viewModel == variableId) {
      setViewModel((CodeImportVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static CodeImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CodeImportBinding>inflateInternal(inflater, R.layout.code_import_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CodeImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToRoot false, so the caller
    // must place the returned root view in a hierarchy itself.
    return ViewDataBinding.<CodeImportBinding>inflateInternal(inflater, R.layout.code_import_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to code_import_fragment, because the base result is cast straight to this
   * class.
   */
  public static CodeImportBinding bind(@NonNull View view) {
    return (CodeImportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.code_import_fragment);
  }
}
