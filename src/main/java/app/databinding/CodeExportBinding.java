/*
 * Binds the code_export_fragment layout. It holds the layout's TextView and a CodeExportVm
 * variable, and leaves applying that variable to a subclass through the abstract setVm. Callers
 * get an instance from inflate or bind; both pass the layout id and the default DataBindingUtil
 * component to the base class. The model is then supplied through setVm, either directly or
 * through setVariable.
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
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm;

import binding.ViewDataBinding;

public abstract class CodeExportBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected CodeExportVm mVm;
    public final TextView codeText;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setVm(CodeExportVm vm);

    public CodeExportBinding(Object bindingComponent, View root, TextView codeText) {
        super(0, root, bindingComponent);
        this.codeText = codeText;
    }

  @Nullable
  public CodeExportVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm belongs to this layout. Any other id returns false, so the caller can tell the
    // variable was not taken. A value of another type under BR.vm fails the cast with a
    // ClassCastException.
    if (BR.vm == variableId) {
      setVm((CodeExportVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static CodeExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CodeExportBinding>inflateInternal(inflater, R.layout.code_export_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CodeExportBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CodeExportBinding>inflateInternal(inflater, R.layout.code_export_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static CodeExportBinding bind(@NonNull View view) {
    return (CodeExportBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.code_export_fragment);
  }
}
