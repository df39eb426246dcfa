/*
 * Base binding for the save_load_backup_dialog layout that exposes its saveButton and holds a
 * SaveLoadVm. The subclass made by inflate or bind implements setViewModel, which setVariable
 * calls for the BR.viewModel id. getViewModel reads mViewModel, not the viewModel field.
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

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import binding.ViewDataBinding;

public abstract class AbstractSaveLoadBinding extends ViewDataBinding {
    public static final int ZERO;
    protected SaveLoadVm mViewModel;

    /** The view model under the name that the Impl reads; setViewModel sets both. */
    protected SaveLoadVm viewModel;
    public final Button saveButton;

    static {
        ZERO = 0;
    }

    public AbstractSaveLoadBinding(Object _bindingComponent, View _root, Button saveButton) {
        // Passes 0 in the position that the other constructors here fill with _localFieldCount,
        // and keeps the given save button.
        super(0, _root, _bindingComponent);
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(SaveLoadVm viewModel);

  @Nullable
  public SaveLoadVm getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // Any other id returns false with no change; null under BR.viewModel is forwarded, and a
      // wrong type throws on the cast.
      setViewModel((SaveLoadVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractSaveLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractSaveLoadBinding>inflateInternal(inflater, R.layout.save_load_backup_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractSaveLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractSaveLoadBinding>inflateInternal(inflater, R.layout.save_load_backup_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSaveLoadBinding bind(@NonNull View view) {
    // Returns the binding for an existing save_load_backup_dialog view, cast to this type.
    return (AbstractSaveLoadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.save_load_backup_dialog);
  }
}
